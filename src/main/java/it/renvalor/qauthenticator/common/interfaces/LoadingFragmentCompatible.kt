/*
 * Switches a fragment between loading, error and content layouts, each chosen by layout ID, with
 * text for loading and errors and an overall status.
 */
package it.renvalor.qauthenticator.common.interfaces

import android.view.View
import it.renvalor.qauthenticator.common.fragment.StatusFragmentType

interface LoadingFragmentCompatible {

    fun setLoading(layoutID: Int)

    fun setLoadingMessage(loadingMsg: String)

    fun setError(layoutID: Int)

    /**
     * errorCode may be null when an error has no code.
     */
    fun setErrorMessage(errorMsg: String, errorCode: Int?)

    fun setContent(layoutID: Int): View?

    fun setStatus(status: StatusFragmentType)

}
