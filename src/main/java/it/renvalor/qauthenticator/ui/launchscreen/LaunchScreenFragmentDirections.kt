/*
 * Builds the navigation directions the launch screen uses: a plain action to home, an action to
 * pre-home that carries an error message and code, and the graph's global scanner action.
 */
package it.renvalor.qauthenticator.ui.launchscreen

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.renvalor.qauthenticator.NavGraphDirections
import it.renvalor.qauthenticator.R

/**
 * The private constructor means only the companion factories are used.
 */
class LaunchScreenFragmentDirections private constructor() {
    private data class ActionLaunchScreenFragmentToPreHomeFragment(
        val errorMessage: String,
        val errorCode: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_launchScreenFragment_to_preHomeFragment

        /**
         * A new Bundle is built on every read, holding the message under "errorMessage" and the
         * code under "errorCode".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("errorMessage", this.errorMessage)
                result.putInt("errorCode", this.errorCode)
                return result
            }
    }

    companion object {
        fun actionLaunchScreenFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launchScreenFragment_to_homeFragment)

        fun actionLaunchScreenFragmentToPreHomeFragment(errorMessage: String, errorCode: Int =
            -1):
                NavDirections = ActionLaunchScreenFragmentToPreHomeFragment(errorMessage, errorCode)

        /**
         * This delegates to the graph-wide directions, so it leads to the same destination from
         * any screen.
         */
        fun actionGlobalScannerFragment(): NavDirections =
            NavGraphDirections.actionGlobalScannerFragment()
    }
}
