/*
 * Request data for the push-token update: the operator UID and new token form the JSON body, while
 * the TLS flag and device fields stay out of it.
 */
package it.renvalor.qauthenticator.data.repository.utility.model

import com.google.gson.JsonObject

import it.renvalor.qauthenticator.common.interfaces.DeviceInfoCompatible
import it.renvalor.qauthenticator.common.interfaces.ToJsonCompatible

data class UpdateTokenInput(
    val UID: String,
    val newToken: String,
    val trustTLS: Boolean,
    override val deviceID: String,
    override val deviceInfo: String,
    override val deviceSO: String
): ToJsonCompatible, DeviceInfoCompatible {

    /**
     * For example, UID "u1" and token "t1" give {"UIDOperatore":"u1","tokenPush":"t1"}.
     */
    override fun toJsonObject(): JsonObject = JsonObject().apply {
        addProperty("UIDOperatore", UID)
        addProperty("tokenPush", newToken)
    }
}
