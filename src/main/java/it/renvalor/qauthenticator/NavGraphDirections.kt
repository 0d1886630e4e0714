/*
 * Builds a NavDirections for the global scanner action with no arguments; the private constructor
 * blocks instances.
 */
package it.renvalor.qauthenticator

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {
    companion object {
        fun actionGlobalScannerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_scannerFragment)
    }
}
