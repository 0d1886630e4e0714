/*
 * Sends three authorization requests (QR approval, push accept and push deny) through the same
 * AuthorizationApi.authorizeUser call. They differ only in the action path appended to the base
 * URL. Each runs on the IO dispatcher inside safeApiCall, which yields the Result returned to
 * callers. Each also builds a fresh Retrofit client that honours the input's trustTLS flag. Device
 * ID, info and OS go as separate arguments, while the input's JSON form is the body.
 */
package it.renvalor.qauthenticator.data.repository.authorization

import it.renvalor.qauthenticator.common.extensions.safeApiCall
import it.renvalor.qauthenticator.common.objects.Action
import it.renvalor.qauthenticator.data.repository.ZZRetrofit
import it.renvalor.qauthenticator.data.repository.authorization.model.Authorization
import it.renvalor.qauthenticator.data.repository.authorization.model.AuthorizationInput
import it.renvalor.qauthenticator.data.repository.authorization.service.AuthorizationApi

import kotlinx.coroutines.Dispatchers

class AuthorizationRepository : IAuthorizationRepository{



    override suspend fun authorizeUser(
        baseUrl: String,
        input: AuthorizationInput
    ): Result<Authorization> {
        return safeApiCall(dispatcher = Dispatchers.IO) {
            // The client is built inside the call so each request follows that input's trustTLS
            // value; no client is reused across calls.
            val authorizationApi = ZZRetrofit().getRetrofit(trustTLS = input.trustTLS).create(AuthorizationApi::class.java)
            authorizationApi.authorizeUser(
                deviceID = input.deviceID,
                deviceInfo = input.deviceInfo,
                deviceSO = input.deviceSO,
                url = baseUrl + Action.QR_AUTHORIZATION.value,
                body = input.toJsonObject()
            )
        }
    }

    override suspend fun authorizeUserFromNotification(
        baseUrl: String,
        input: AuthorizationInput
    ): Result<Authorization> {
        return safeApiCall(dispatcher = Dispatchers.IO) {
            val authorizationApi = ZZRetrofit().getRetrofit(trustTLS = input.trustTLS).create(AuthorizationApi::class.java)
            authorizationApi.authorizeUser(
                deviceID = input.deviceID,
                deviceInfo = input.deviceInfo,
                deviceSO = input.deviceSO,
                url = baseUrl + Action.PUSH_AUTHORIZATION_ACCEPT.value,
                body = input.toJsonObject()
            )
        }
    }

    /**
     * Deny reuses authorizeUser; only the PUSH_AUTHORIZATION_DENY path distinguishes it from the
     * accept call.
     */
    override suspend fun denyUserFromNotification(
        baseUrl: String,
        input: AuthorizationInput
    ): Result<Authorization> {
        return safeApiCall(dispatcher = Dispatchers.IO) {
            val authorizationApi = ZZRetrofit().getRetrofit(trustTLS = input.trustTLS).create(AuthorizationApi::class.java)
            authorizationApi.authorizeUser(
                deviceID = input.deviceID,
                deviceInfo = input.deviceInfo,
                deviceSO = input.deviceSO,
                url = baseUrl + Action.PUSH_AUTHORIZATION_DENY.value,
                body = input.toJsonObject()
            )
        }
    }
}
