/*
 * Wraps a no-argument callback so it can travel inside a Parcelable.
 */
package it.renvalor.qauthenticator.common.objects

import android.os.Parcel
import android.os.Parcelable
import it.renvalor.qauthenticator.common.interfaces.CloseHandlerCompatible
import java.io.Serializable

data class CloseHandler(
    override val closeHandler : (() ->Unit)
): CloseHandlerCompatible,Parcelable{
    /**
     * Rebuilds the handler by reading back the object that writeToParcel wrote and casting it to a
     * function type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as (() -> Unit)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The lambda object must implement Serializable at runtime; otherwise this cast throws a
        // ClassCastException.
        parcel.writeSerializable(closeHandler as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CloseHandler> {
        override fun createFromParcel(parcel: Parcel): CloseHandler {
            return CloseHandler(parcel)
        }

        override fun newArray(size: Int): Array<CloseHandler?> {
            return arrayOfNulls(size)
        }
    }

}
