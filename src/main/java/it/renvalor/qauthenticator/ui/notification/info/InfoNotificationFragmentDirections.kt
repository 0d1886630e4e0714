/*
 * Exposes the global scanner navigation action under this screen's name by delegating to
 * NavGraphDirections; the class cannot be instantiated.
 */
package it.renvalor.qauthenticator.ui.notification.info

import androidx.navigation.NavDirections
import it.renvalor.qauthenticator.NavGraphDirections

class InfoNotificationFragmentDirections private constructor() {
    companion object {
        fun actionGlobalScannerFragment(): NavDirections =
            NavGraphDirections.actionGlobalScannerFragment()
    }
}
