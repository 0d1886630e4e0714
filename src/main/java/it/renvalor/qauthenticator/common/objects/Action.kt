/*
 * Lists the request paths the app can call. Each constant carries its path both as value and as
 * its Gson serialized name, so JSON output holds the path rather than the constant name.
 */
package it.renvalor.qauthenticator.common.objects

import com.google.gson.annotations.SerializedName

enum class Action(val value: String){
    @SerializedName("/registra")
    REGISTRATION("/registra"),

    @SerializedName("/autentica-qrcode")
    QR_AUTHORIZATION("/autentica-qrcode"),

    @SerializedName("/autentica-notification-accept ")
    PUSH_AUTHORIZATION_ACCEPT("/autentica-notification-accept "),

    @SerializedName("/autentica-notification-deny ")
    PUSH_AUTHORIZATION_DENY("/autentica-notification-deny "),

    @SerializedName("/ping")
    PING("/ping"),

    @SerializedName("/aggiorna-token-push")
    UPDATE_TOKEN_PUSH("/aggiorna-token-push"),

}
