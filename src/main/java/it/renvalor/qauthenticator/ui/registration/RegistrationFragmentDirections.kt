/*
 * Exposes the global action to the scanner screen, delegating to the graph-wide
 * NavGraphDirections.
 */
package it.renvalor.qauthenticator.ui.registration

import androidx.navigation.NavDirections
import it.renvalor.qauthenticator.NavGraphDirections

class RegistrationFragmentDirections private constructor() {
    companion object {
        fun actionGlobalScannerFragment(): NavDirections =
            NavGraphDirections.actionGlobalScannerFragment()
    }
}
