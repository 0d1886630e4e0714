/*
 * Splits a Kotlin Result into success and failure callbacks, so implementers handle each outcome
 * separately.
 */
package it.renvalor.qauthenticator.common.interfaces

interface ResultCompatible<T> {

    fun handleResult(result: Result<T>) {
        when (val exception = result.exceptionOrNull()) {
            // A success that holds null reaches onSuccess as null through the unchecked cast.
            null -> onSuccess(result.getOrNull() as T)
            else -> onFailure(exception)
        }
    }

    fun onSuccess(resultObject: T)

    fun onFailure(exception: Throwable)

}
