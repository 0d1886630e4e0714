/*
 * On each resume, asks the hosting activity to show its notification data if it implements
 * NotificationDataCompatible. Other hosts, and a fragment with no activity, are skipped.
 */
package it.renvalor.qauthenticator.common.fragment

import androidx.fragment.app.Fragment
import it.renvalor.qauthenticator.common.interfaces.NotificationDataCompatible

/**
 * Base class for Fragment.
 */
open class ZZFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        checkNotificationData()
    }

    private fun checkNotificationData() {
        activity?.let {
            if (it is NotificationDataCompatible) {
                it.showNotificationData()
            }
        }
    }
}
