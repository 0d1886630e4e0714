package it.renvalor.qauthenticator.common.utility

import android.app.ActivityManager
import android.content.Context

class AppStatusUtility {

    companion object {

        /**
         * True while the system counts the app's process as foreground (one of its activities is
         * visible to the user).
         */
        fun isAppInForeground(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return activityManager.runningAppProcesses.orEmpty().any {
                it.processName == context.packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
    }
}
