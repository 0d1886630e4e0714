/*
 * Exposes prehome navigation to the scanner screen by delegating to the graph-wide action in
 * NavGraphDirections.
 */
package it.renvalor.qauthenticator.ui.prehome

import androidx.navigation.NavDirections
import it.renvalor.qauthenticator.NavGraphDirections

class PreHomeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalScannerFragment(): NavDirections = NavGraphDirections.actionGlobalScannerFragment()
  }
}
