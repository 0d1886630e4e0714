/*
 * Response body of the ping call, which Gson fills from the JSON "authType" array.
 */
package it.renvalor.qauthenticator.data.repository.utility.model

import com.google.gson.annotations.SerializedName

import it.renvalor.qauthenticator.common.objects.AuthType

data class Ping(
    @SerializedName("authType") val authType: List<AuthType>
) {
}
