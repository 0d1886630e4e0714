/*
 * Registers this device with a server and stores the outcome. register takes the push token from
 * preferences, asks for the device ID through a callback, then registerUser calls the repository
 * on the IO dispatcher. The result is sent back to the main looper, where handleRegistration saves
 * device and user data on success. Every outcome, including early failures, reaches observers
 * through registrationResult.
 */
package it.renvalor.qauthenticator.ui.registration

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import it.renvalor.qauthenticator.common.interfaces.SingleJobCompatible
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.objects.DeviceSO
import it.renvalor.qauthenticator.common.objects.SharedPreferencesKeys
import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel
import it.renvalor.qauthenticator.data.repository.infodevice.IInfoDeviceRepository
import it.renvalor.qauthenticator.data.repository.registration.IRegistrationRepository
import it.renvalor.qauthenticator.data.repository.registration.model.Registration
import it.renvalor.qauthenticator.data.repository.registration.model.RegistrationInput

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationViewModel(
    private val registrationRepository: IRegistrationRepository,
    private val sharedPreferencesManager: ISharedPreferencesManager,
    private val infoDeviceRepository: IInfoDeviceRepository
) : ZZViewModel(), SingleJobCompatible {
    /**
     * Starts false; the first register call sets it true, and this class never sets it back.
     */
    override var jobDone = AtomicBoolean(false)

    val registrationResult: MutableLiveData<Result<Registration>> by lazy {
        MutableLiveData<Result<Registration>>()
    }

    /**
     * Returns at once if a registration has already started, so it never issues a second request.
     */
    fun register(registrationModel: RegistrationModel) {
        // compareAndSet makes the check and the claim one atomic step, so two racing calls cannot
        // both get through.
        if (!jobDone.compareAndSet(false, true)) return

        // For example, model "Pixel 7" with release "14" gives "Pixel 7 / Android 14".
        val deviceInfo = "${Build.MODEL} / Android ${Build.VERSION.RELEASE}"
        val tokenPush =
            sharedPreferencesManager.tokenPush

        // An empty token fails without any network call, and jobDone stays true.
        if (tokenPush.isEmpty()) {
            registrationResult.postValue(Result.failure(Throwable("Il token delle notifiche non è presente. Impossibile continuare.")))
            return
        }
        // The ID comes back through a callback, and an empty ID is reported as a failure.
        infoDeviceRepository.getDeviceID {
            //registro Utente
            if (it.isNotEmpty())
                registerUser(registrationModel, tokenPush, it, deviceInfo, infoDeviceRepository.getDeviceType())
            else
                registrationResult.postValue(Result.failure(Throwable("deviceID è vuoto")))
        }
    }

    private fun registerUser(
        registrationModel: RegistrationModel,
        messagingToken: String,
        deviceID: String,
        deviceInfo: String,
        deviceSO: DeviceSO
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = registrationRepository.registerUser(
                registrationModel.baseUrl,
                RegistrationInput(
                    registrationModel.registrationID,
                    messagingToken,
                    registrationModel.trustTLS,
                    deviceID,
                    deviceInfo,
                    deviceSO.value
                )
            )
            // Runs handleRegistration on the main thread rather than the IO thread.
            Handler(Looper.getMainLooper()).post {
                handleRegistration(result, deviceInfo, deviceID, registrationModel.trustTLS)
            }
        }
    }

    private fun handleRegistration(
        registrationResult: Result<Registration>,
        deviceInfo: String,
        deviceID: String,
        trustTLS: Boolean
    ) {
        if (registrationResult.isSuccess) {
            sharedPreferencesManager.saveString(SharedPreferencesKeys.DEVICE_ID.value, deviceID)
            sharedPreferencesManager.saveString(SharedPreferencesKeys.DEVICE_INFO.value, deviceInfo)
            registrationResult.getOrNull()?.let {
                // Writes the caller's trustTLS onto the returned user before it is saved.
                it.user.trustTLS = trustTLS
                sharedPreferencesManager.saveUser(it.user)
            }
        }
        // Posts the result unchanged on both success and failure.
        this.registrationResult.postValue(registrationResult)
    }
}
