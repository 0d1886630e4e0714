/*
 * Declares the Retrofit POST that sends a registration JSON body and three device headers to a URL
 * given on each call, returning the raw HTTP response.
 */
package it.renvalor.qauthenticator.data.repository.registration.service

import com.google.gson.JsonObject
import it.renvalor.qauthenticator.data.repository.registration.model.Registration
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface RegistrationApi {
    
    @POST
    suspend fun registerUser(
        @Header("HDevice-ID") deviceID: String,
        @Header("HDevice-Info") deviceInfo: String,
        @Header("HDevice-SO") deviceSO: String,
        @Url url: String,
        @Body body: JsonObject
    ): Response<Registration>
}
