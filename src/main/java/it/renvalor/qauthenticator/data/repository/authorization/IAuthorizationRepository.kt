/*
 * Contract for the three authorization calls, each taking a base URL and an AuthorizationInput and
 * returning a Result wrapping an Authorization. All are suspend functions, so callers must invoke
 * them from a coroutine.
 */
package it.renvalor.qauthenticator.data.repository.authorization

import it.renvalor.qauthenticator.data.repository.authorization.model.Authorization
import it.renvalor.qauthenticator.data.repository.authorization.model.AuthorizationInput

interface IAuthorizationRepository {

    suspend fun authorizeUser(baseUrl : String,
                              input: AuthorizationInput) : Result<Authorization>

    suspend fun authorizeUserFromNotification(baseUrl : String,
                                              input: AuthorizationInput) : Result<Authorization>

    /**
     * Takes the same inputs as the accept call, so one AuthorizationInput can serve either answer
     * to a notification.
     */
    suspend fun denyUserFromNotification(baseUrl : String,
                                              input: AuthorizationInput) : Result<Authorization>


}
