/*
 * Gives the info dialog a route to the scanner screen through the global navigation action.
 */
package it.renvalor.qauthenticator.ui.info

import androidx.navigation.NavDirections
import it.renvalor.qauthenticator.NavGraphDirections

class InfoDialogDirections private constructor() {
    companion object {
        fun actionGlobalScannerFragment(): NavDirections = NavGraphDirections.actionGlobalScannerFragment()
    }
}
