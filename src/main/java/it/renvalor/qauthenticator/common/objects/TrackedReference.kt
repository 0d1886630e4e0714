package it.renvalor.qauthenticator.common.objects

import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Carries a live object (e.g. a CloseHandlerCompatible, whose lambda can't be parcelled) through a
 * Bundle: only a key goes into the parcel, the object stays in memory. The reference is strong
 * until removeStrongReference() is called, weak afterwards.
 */
class TrackedReference private constructor(private val key: Long) : Parcelable {

    constructor(referent: Any) : this(nextKey.getAndIncrement()) {
        strongReferences[key] = referent
        weakReferences[key] = WeakReference(referent)
    }

    /**
     * The tracked object, or null once it has been released and collected.
     */
    val get: Any?
        get() = strongReferences[key] ?: weakReferences[key]?.get()

    fun removeStrongReference() {
        strongReferences.remove(key)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(key)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrackedReference> {
        private val nextKey = AtomicLong()
        private val strongReferences = ConcurrentHashMap<Long, Any>()
        private val weakReferences = ConcurrentHashMap<Long, WeakReference<Any>>()

        override fun createFromParcel(parcel: Parcel): TrackedReference = TrackedReference(parcel.readLong())

        override fun newArray(size: Int): Array<TrackedReference?> = arrayOfNulls(size)
    }
}
