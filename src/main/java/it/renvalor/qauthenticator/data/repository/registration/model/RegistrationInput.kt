package it.renvalor.qauthenticator.data.repository.registration.model

import com.google.gson.JsonObject
import it.renvalor.qauthenticator.common.interfaces.DeviceInfoCompatible
import it.renvalor.qauthenticator.common.interfaces.ToJsonCompatible

/**
 * @brief Data model for the [Registration] input
 *
 * @param userID         [String] registration identifier to send to QRTS
 * @param messagingToken [String] push messaging token to send for the registration operation
 * @param trustTLS       [Boolean] passed to Retrofit when building the client
 * @param deviceID       [String] device identifier
 * @param deviceInfo     [String] device information
 * @param deviceSO       [String] device operating system
 */
data class RegistrationInput(
    val userID: String,
    val messagingToken: String,
    val trustTLS: Boolean,
    override val deviceID: String,
    override val deviceInfo: String,
    override val deviceSO: String,
): ToJsonCompatible, DeviceInfoCompatible {
    override fun toJsonObject(): JsonObject = JsonObject().apply {
        this.addProperty("UIDRegistrazione", this@RegistrationInput.userID)
        this.addProperty("tokenPush", this@RegistrationInput.messagingToken)
    }
}
