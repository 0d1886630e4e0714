package it.renvalor.qauthenticator.common.objects

import com.google.gson.annotations.SerializedName

/**
 * Available actions to submit to the Backend to perform some operations.
 */
enum class QRCodeAction(val value: String) {
    /**
     * For operations to register something
     */
    @SerializedName("/registra")
    REGISTRATION("/registra"),

    /**
     * For Qr Authorization
     */
    @SerializedName("/autentica-qrcode")
    QR_AUTHORIZATION("/autentica-qrcode")
}
