/*
 * Pairs each authentication method with a human-readable label held in value.
 */
package it.renvalor.qauthenticator.common.objects

enum class AuthType(val value: String){
    APP_QR_CODE_DEVICE("QR-Code"),
    APP_NOTIFICATION_PUSH_DEVICE("Notifica push sul dispositivo"),
    APP_TOTP_DEVICE("TOTP generato dall'app Q-ID"),
    MAIL_SEND_NOTIFICATION("Notifica via e-mail"),
}
