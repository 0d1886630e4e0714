/*
 * Builds navigation directions for the user list dialog: one for its own action to the scanner,
 * and one that delegates to the graph-wide scanner action. The private constructor leaves only the
 * companion functions usable.
 */
package it.renvalor.qauthenticator.ui.userlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.renvalor.qauthenticator.NavGraphDirections
import it.renvalor.qauthenticator.R

class UserListDialogDirections private constructor() {
    companion object {
        fun actionUserListDialogToScannerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userListDialog_to_scannerFragment)
        fun actionGlobalScannerFragment(): NavDirections =
            NavGraphDirections.actionGlobalScannerFragment()
    }
}
