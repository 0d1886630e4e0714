/*
 * Supplies navigation directions for the notification list: an argument-free action to the
 * info-notification screen, and the global scanner action taken from NavGraphDirections. The
 * private constructor leaves only the companion functions.
 */
package it.renvalor.qauthenticator.ui.notificationlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.renvalor.qauthenticator.NavGraphDirections
import it.renvalor.qauthenticator.R

class NotificationListFragmentDirections private constructor() {
  companion object {
    fun actionNotificationListFragmentToInfoNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationListFragment_to_infoNotificationFragment)

    fun actionGlobalScannerFragment(): NavDirections = NavGraphDirections.actionGlobalScannerFragment()
  }
}
