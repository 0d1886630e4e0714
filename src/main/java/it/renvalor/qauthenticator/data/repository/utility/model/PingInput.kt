/*
 * Request data for the ping call: a TLS trust flag plus the device ID, info and OS fields required
 * by DeviceInfoCompatible.
 */
package it.renvalor.qauthenticator.data.repository.utility.model

import com.google.gson.JsonObject

import it.renvalor.qauthenticator.common.interfaces.DeviceInfoCompatible
import it.renvalor.qauthenticator.common.interfaces.ToJsonCompatible

data class PingInput(
    val trustTLS: Boolean,
    override val deviceID: String,
    override val deviceInfo: String,
    override val deviceSO: String
):ToJsonCompatible, DeviceInfoCompatible {

    /**
     * The ping body is always an empty JSON object; neither trustTLS nor the device fields are
     * written into it.
     */
    override fun toJsonObject(): JsonObject = JsonObject()
}
