/*
 * Builds the navigation directions for leaving the scanner screen, either to registration or to
 * authentication, each carrying a base URL, one identifier and a TLS trust flag. Each private data
 * class pairs a fixed action id with an argument Bundle. Callers reach these classes only through
 * the companion factory functions, which return the plain NavDirections type.
 */
package it.renvalor.qauthenticator.ui.scanner

import android.os.Bundle
import androidx.navigation.NavDirections
import it.renvalor.qauthenticator.NavGraphDirections
import it.renvalor.qauthenticator.R

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * used.
 */
class ScannerFragmentDirections private constructor() {
    private data class ActionScannerFragmentToRegistrationFragment(
        val baseUrl: String,
        val registrationID: String,
        val trustTLS: Boolean
    ) :
        NavDirections {
        override val actionId: Int = R.id.action_scannerFragment_to_registrationFragment

        /**
         * A fresh Bundle is built on every read, so the arguments never share mutable state; the
         * literal keys must match the names the receiving screen reads.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("baseUrl", this@ActionScannerFragmentToRegistrationFragment.baseUrl)
            putString("registrationID", this@ActionScannerFragmentToRegistrationFragment.registrationID)
            putBoolean("trustTLS", this@ActionScannerFragmentToRegistrationFragment.trustTLS)
        }
    }

    private data class ActionScannerFragmentToAuthenticationFragment(
        val baseUrl: String,
        val token: String,
        val trustTLS: Boolean
    ) :
        NavDirections {
        override val actionId: Int = R.id.action_scannerFragment_to_authenticationFragment

        /**
         * Same shape as the registration arguments, with the key "token" taking the place of
         * "registrationID".
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("baseUrl", this@ActionScannerFragmentToAuthenticationFragment.baseUrl)
            putString("token", this@ActionScannerFragmentToAuthenticationFragment.token)
            putBoolean("trustTLS", this@ActionScannerFragmentToAuthenticationFragment.trustTLS)
        }
    }

    companion object {
        /**
         * Returning the NavDirections interface lets the concrete data class stay private.
         */
        fun actionScannerFragmentToRegistrationFragment(
            baseUrl: String,
            registrationID: String,
            trustTLS: Boolean
        ): NavDirections = ActionScannerFragmentToRegistrationFragment(
            baseUrl,
            registrationID,
            trustTLS
        )

        fun actionScannerFragmentToAuthenticationFragment(
            baseUrl: String,
            token: String,
            trustTLS: Boolean
        ): NavDirections = ActionScannerFragmentToAuthenticationFragment(
            baseUrl,
            token,
            trustTLS
        )

        /**
         * Forwards to the graph-level global action, so the scanner route is available from this
         * class too.
         */
        fun actionGlobalScannerFragment(): NavDirections =
            NavGraphDirections.actionGlobalScannerFragment()
    }
}
