/*
 * Builds the navigation actions that leave the home screen: two action-only directions to the
 * scanner and notification list, plus a pass-through to the graph-wide scanner action, all reached
 * through the companion since construction is private.
 */
package it.renvalor.qauthenticator.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.renvalor.qauthenticator.NavGraphDirections
import it.renvalor.qauthenticator.R

class HomeFragmentDirections private constructor() {
    companion object {
        fun actionHomeFragmentToScannerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_scannerFragment)

        fun actionHomeFragmentToNotificationListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_notificationListFragment)

        fun actionGlobalScannerFragment() = NavGraphDirections.actionGlobalScannerFragment()
    }
}
