/*
 * Holds a base URL and a mutable TLS trust flag, and serializes them to JSON with Gson on request.
 */
package it.renvalor.qauthenticator.common.objects

import com.google.gson.Gson
import it.renvalor.qauthenticator.common.interfaces.ToJsonStringCompatible

data class Environment(
    val environmentUrl: String,
    var trustTLS: Boolean
): ToJsonStringCompatible {

    override fun toJSONString(): String = Gson().toJson(this)
}
