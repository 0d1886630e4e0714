/*
 * Exposes the scanner navigation action by delegating to the global action in NavGraphDirections;
 * instances cannot be created.
 */
package it.renvalor.qauthenticator.ui.authentication

import androidx.navigation.NavDirections
import it.renvalor.qauthenticator.NavGraphDirections

class AuthenticationFragmentDirections private constructor() {
    public companion object {
        public fun actionGlobalScannerFragment(): NavDirections =
            NavGraphDirections.actionGlobalScannerFragment()
    }
}
