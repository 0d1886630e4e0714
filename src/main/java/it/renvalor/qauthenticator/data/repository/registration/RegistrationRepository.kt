package it.renvalor.qauthenticator.data.repository.registration

import it.renvalor.qauthenticator.common.extensions.safeApiCall
import it.renvalor.qauthenticator.common.objects.Action
import it.renvalor.qauthenticator.data.repository.ZZRetrofit
import it.renvalor.qauthenticator.data.repository.registration.model.Registration
import it.renvalor.qauthenticator.data.repository.registration.model.RegistrationInput
import it.renvalor.qauthenticator.data.repository.registration.service.RegistrationApi
import kotlinx.coroutines.Dispatchers

/**
 * @brief Data source containing the functions to use to register the user to the QRTS and so on
 * validate his registration.
 */
class RegistrationRepository: IRegistrationRepository {
    /**
     * @brief Try to register the user to the thing-service.
     *
     * @param[baseUrl] [String]: Needed by [Retrofit] to properly know its base-url
     * @param[registrationInput] [RegistrationInput] : The Registration's input
     * @return a [Result] wrapping a [Registration]
     */
    override suspend fun registerUser(
        baseUrl: String,
        registrationInput: RegistrationInput
    ): Result<Registration> {
        return safeApiCall(Dispatchers.IO) {
            val api: RegistrationApi = ZZRetrofit()
                .getRetrofit(trustTLS = registrationInput.trustTLS)
                .create(RegistrationApi::class.java)
            api.registerUser(
                registrationInput.deviceID,
                registrationInput.deviceInfo,
                registrationInput.deviceSO,
                baseUrl + Action.REGISTRATION.value,
                registrationInput.toJsonObject()
            )
        }
    }
}
