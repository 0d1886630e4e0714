/*
 * Pairs a fetch trigger with a LiveData that publishes the fetch outcome.
 */
package it.renvalor.qauthenticator.common.interfaces

import androidx.lifecycle.MutableLiveData

interface FetchCompatible<T> {

    val fetchResult: MutableLiveData<Result<T>>

    fun fetchData()

}
