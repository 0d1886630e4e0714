/*
 * Marks a parcelable type that carries a callback to run when something closes.
 */
package it.renvalor.qauthenticator.common.interfaces

import android.os.Parcelable

interface CloseHandlerCompatible: Parcelable {

    val closeHandler: (() -> Unit)

}
