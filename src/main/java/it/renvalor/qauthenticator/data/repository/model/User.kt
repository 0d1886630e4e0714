/*
 * User profile holding the environment settings, serialized to a JSON string by Gson.
 * @SerializedName maps office, the environment fields and trustTLS to the JSON keys named in the
 * annotations.
 */
package it.renvalor.qauthenticator.data.repository.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import it.renvalor.qauthenticator.common.interfaces.ToJsonStringCompatible
import it.renvalor.qauthenticator.common.objects.EnvironmentType

data class User(
    val uid: String,
    val login: String,
    val caf: String,
    @SerializedName("sede") val office: String,
    @SerializedName("ambienteUrlApi") val environmentUrl: String,
    @SerializedName("ambienteAlias") val environmentAlias: String,
    @SerializedName("ambienteType") val environmentType: EnvironmentType?,
    @SerializedName("trustTLS") var trustTLS: Boolean?
): ToJsonStringCompatible {
    /**
     * A new Gson is created on every call; by Gson's default, a null environmentType or trustTLS
     * is left out of the string.
     */
    override fun toJSONString(): String = Gson().toJson(this)
}
