/*
 * Contract for two calls: refreshing the push notification token and pinging the server. Each call
 * targets a base URL given by the caller and reports its outcome as a Result.
 */
package it.renvalor.qauthenticator.data.repository.utility

import it.renvalor.qauthenticator.data.repository.utility.model.Ping
import it.renvalor.qauthenticator.data.repository.utility.model.PingInput
import it.renvalor.qauthenticator.data.repository.utility.model.UpdateToken
import it.renvalor.qauthenticator.data.repository.utility.model.UpdateTokenInput

interface IUtilityRepository {
    
    suspend fun updateNotificationToken(baseUrl: String, updateTokenInput: UpdateTokenInput): Result<UpdateToken>
    
    suspend fun ping(baseUrl: String, pingInput: PingInput): Result<Ping>
    
}
