/*
 * Bundles the values passed to RegistrationViewModel.register to start a registration.
 */
package it.renvalor.qauthenticator.ui.registration

data class RegistrationModel(
    val baseUrl: String,
    val registrationID: String,
    val trustTLS: Boolean
)
