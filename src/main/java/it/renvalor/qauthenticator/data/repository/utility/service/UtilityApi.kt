/*
 * Retrofit endpoints for the ping and token-update calls. Each one is a suspend POST to a URL
 * passed in per call, with three device headers and a ready-built JSON body.
 */
package it.renvalor.qauthenticator.data.repository.utility.service

import com.google.gson.JsonObject

import it.renvalor.qauthenticator.data.repository.utility.model.Ping
import it.renvalor.qauthenticator.data.repository.utility.model.UpdateToken

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface UtilityApi {
    @POST
    suspend fun ping(
        @Header("HDevice-ID") deviceID: String,
        @Header("HDevice-Info") deviceInfo: String,
        @Header("HDevice-SO") deviceSO: String,
        @Url url: String,
        @Body jsonObject: JsonObject
    ): Response<Ping>

    /**
     * Uses the same headers and URL handling as ping.
     */
    @POST
    suspend fun updateToken(
        @Header("HDevice-ID") deviceID: String,
        @Header("HDevice-Info") deviceInfo: String,
        @Header("HDevice-SO") deviceSO: String,
        @Url url: String,
        @Body jsonObject: JsonObject
    ): Response<UpdateToken>
}
