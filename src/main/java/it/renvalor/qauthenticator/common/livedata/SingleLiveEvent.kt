/*
 * Delivers each value set on this LiveData once, and does not replay it to later or re-created
 * observers. setValue raises a pending flag. The wrapper installed by observe clears that flag
 * atomically and forwards the value only if the flag was set, so a single observer consumes each
 * event.
 */
package it.renvalor.qauthenticator.common.livedata

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T>: MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Each registration gets its own wrapper, but all wrappers share one flag, so only the
        // first wrapper to run consumes a value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call() {
        // Fires an event with no payload, so observers receive null.
        setValue(null)
    }

    companion object {

        private const val TAG = "SingleLiveEvent"
    }
}
