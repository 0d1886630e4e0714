/*
 * Runs a Retrofit call on the given dispatcher and turns every outcome into a Result. A success
 * carries the non-null body. A failure carries either an exception built from the server's error
 * JSON or whatever the call threw. Gson parses the error body into ZZError, and its errorCode
 * selects the exception type. One code also posts a popup message.
 */
package it.renvalor.qauthenticator.common.extensions

import com.google.gson.Gson
import it.renvalor.qauthenticator.common.exceptions.RFEmptyBodyException
import it.renvalor.qauthenticator.common.exceptions.RFFailureResponseException
import it.renvalor.qauthenticator.common.exceptions.UserNotValidException
import it.renvalor.qauthenticator.common.exceptions.VersionNotValidException
import it.renvalor.qauthenticator.common.objects.PopupEvent
import it.renvalor.qauthenticator.common.objects.PopupMessage
import it.renvalor.qauthenticator.common.objects.ZZError
import it.renvalor.qauthenticator.common.objects.ZZStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Effettua la chiamata al server, il risultato viene salvato all'intenro di una Result
 * @param [dispatcher] contesto in cui deve essere eseguita la richiesta
 * @param [apiCall] funzione che effettua la richiesta al server
 * @return Result contenente la risposta del server
 */
suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> Response<T>): Result<T> {
    return withContext(dispatcher)
    {
        // Any exception thrown by the call itself, such as a network error, is returned as a
        // failure instead of propagating.
        try
        {
            val response = apiCall.invoke()

            if (response.isSuccessful)
            {
                val body = response.body()
                // A successful status with no body, such as a 204, becomes RFEmptyBodyException
                // rather than a success holding null.
                if (body != null)
                    Result.success(body)
                else
                    Result.failure(RFEmptyBodyException())
            }
            else
            {
                try
                {
                    val error = Gson().fromJson(response.errorBody()?.charStream(), ZZError::class.java)
                    when (error.errorCode)
                    {
                        ZZStatusCode.USER_NOT_VALID.code ->
                        {
                            Result.failure(UserNotValidException(error.errorText, error.errorCode))
                        }
                        ZZStatusCode.VERSION_NOT_VALID.code ->
                        {
                            // The popup is posted as a side effect before returning, and the
                            // caller still receives the failure.
                            PopupEvent.popupEvent.postValue(PopupMessage("Errore", error.errorText))
                            Result.failure(VersionNotValidException(error.errorText, error.errorCode))
                        }
                        else -> Result.failure(RFFailureResponseException(error.errorText, error.errorCode))
                    }
                }
                catch (e: Exception)
                {
                    // Reached when the error body is missing or is not parseable into ZZError.
                    // This returns a generic RFFailureResponseException with no text or code.
                    Result.failure(RFFailureResponseException())
                }
            }
        }
        catch (e: Exception)
        {
            Result.failure(e)
        }
    }
}
