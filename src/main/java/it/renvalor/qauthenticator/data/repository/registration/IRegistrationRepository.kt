package it.renvalor.qauthenticator.data.repository.registration

import it.renvalor.qauthenticator.data.repository.registration.model.Registration
import it.renvalor.qauthenticator.data.repository.registration.model.RegistrationInput

/**
 * @brief Interface containing the functions to use to register the user to the QRTS and so on
 * validate his registration.
 */
interface IRegistrationRepository {

    /**
     * @brief Try to register the user to the thing-service.
     *
     * @param[baseUrl] [String]: Needed by [Retrofit] to properly know its base-url
     * @param[registrationInput] [RegistrationInput] : The Registration's input
     * @return a [Result] wrapping a [Registration]
     */
    suspend fun registerUser(
        baseUrl: String,
        registrationInput: RegistrationInput
    ): Result<Registration>
}
