package it.renvalor.qauthenticator.common.utility

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

class AppStatusUtility {

    companion object {

        /**
         * True while one of the app's activities is started, i.e. visible to the user.
         */
        fun isAppInForeground(context: Context): Boolean =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
}
