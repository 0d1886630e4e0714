/*
 * Implements the utility contract by sending each request through a Retrofit client whose TLS
 * trust follows the input's trustTLS flag. Both methods run inside safeApiCall on Dispatchers.IO,
 * which turns the Retrofit response into the returned Result. Each input object supplies the three
 * device headers and the JSON body.
 */
package it.renvalor.qauthenticator.data.repository.utility

import it.renvalor.qauthenticator.common.extensions.safeApiCall
import it.renvalor.qauthenticator.common.objects.Action
import it.renvalor.qauthenticator.data.repository.ZZRetrofit
import it.renvalor.qauthenticator.data.repository.ZZService
import it.renvalor.qauthenticator.data.repository.utility.model.Ping
import it.renvalor.qauthenticator.data.repository.utility.model.PingInput
import it.renvalor.qauthenticator.data.repository.utility.model.UpdateToken
import it.renvalor.qauthenticator.data.repository.utility.model.UpdateTokenInput
import it.renvalor.qauthenticator.data.repository.utility.service.UtilityApi
import kotlinx.coroutines.Dispatchers

class UtilityRepository : IUtilityRepository {
    
    override suspend fun updateNotificationToken(baseUrl: String, updateTokenInput: UpdateTokenInput): Result<UpdateToken> =
        safeApiCall(Dispatchers.IO) {
            return@safeApiCall ZZService().run {
                // A new Retrofit instance and API proxy are built on every call, so requests share
                // no client state and each one can use a different trustTLS setting.
                ZZRetrofit().getRetrofit(trustTLS = updateTokenInput.trustTLS)
                    .create(UtilityApi::class.java)
                    .updateToken(
                        updateTokenInput.deviceID,
                        updateTokenInput.deviceInfo,
                        updateTokenInput.deviceSO,
                        baseUrl + Action.UPDATE_TOKEN_PUSH.value,
                        updateTokenInput.toJsonObject()
                    )
            }
        }
    
    override suspend fun ping(baseUrl: String, pingInput: PingInput): Result<Ping> =
        safeApiCall(Dispatchers.IO) {
            ZZService().run {
                // The endpoint is plain string concatenation of baseUrl and the Action value, with
                // no separator added, so baseUrl must already end the way that value expects.
                return@safeApiCall ZZRetrofit().getRetrofit(trustTLS = pingInput.trustTLS)
                    .create(UtilityApi::class.java)
                    .ping(
                        pingInput.deviceID,
                        pingInput.deviceInfo,
                        pingInput.deviceSO,
                        baseUrl + Action.PING.value,
                        pingInput.toJsonObject()
                    )
            }
        }
}
