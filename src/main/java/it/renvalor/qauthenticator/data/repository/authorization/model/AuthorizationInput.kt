/*
 * Holds an authorization token, a TLS trust flag and the device ID, info and OS values required by
 * DeviceInfoCompatible.
 */
package it.renvalor.qauthenticator.data.repository.authorization.model

import com.google.gson.JsonObject
import it.renvalor.qauthenticator.common.interfaces.DeviceInfoCompatible
import it.renvalor.qauthenticator.common.interfaces.ToJsonCompatible

data class AuthorizationInput(
    val token: String,
    val trustTLS: Boolean,
    override val deviceID: String,
    override val deviceInfo: String,
    override val deviceSO: String
) : ToJsonCompatible, DeviceInfoCompatible {

    /**
     * Builds a new object on each call holding only the "token" key, so trustTLS and the three
     * device fields never appear in this JSON.
     */
    override fun toJsonObject(): JsonObject {
        val result = JsonObject()
        result.addProperty("token", this.token)
        return result
    }
}
