package it.renvalor.qauthenticator.data.repository.registration.model

import com.google.gson.annotations.SerializedName
import it.renvalor.qauthenticator.common.objects.QRCodeAction

/**
 * @brief Data class for the QRCodes
 *
 * @param baseUrl the url of the QRTS
 * @param action the kind of action to perform
 * @param registrationID the user's identifier
 * @param token the registration token
 * @param trustTLS [Boolean] representing if the TLS of the server on the baseUrl is to be trusted
 */
data class QRCode(
    @SerializedName("base-url")
    val baseUrl: String,
    val action: QRCodeAction?,
    @SerializedName("UIDRegistrazione")
    val registrationID: String?,
    val token: String?,
    @SerializedName("trust-tls")
    val trustTLS: Boolean?
)
