/*
 * Sends one authorization request for the authentication screen and publishes its Result through
 * authorizationResult. authorize reads the stored device ID and device info and adds the device
 * type to build the input. It then calls the repository on the IO dispatcher and hands the result
 * back through the main looper. jobDone gates the call so that only one request starts while the
 * flag stays true.
 */
package it.renvalor.qauthenticator.ui.authentication

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.renvalor.qauthenticator.common.interfaces.SingleJobCompatible
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.objects.SharedPreferencesKeys
import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel
import it.renvalor.qauthenticator.data.repository.authorization.IAuthorizationRepository
import it.renvalor.qauthenticator.data.repository.authorization.model.Authorization
import it.renvalor.qauthenticator.data.repository.authorization.model.AuthorizationInput
import it.renvalor.qauthenticator.data.repository.infodevice.IInfoDeviceRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthenticationViewModel(
    private val authorizationRepository: IAuthorizationRepository,
    private val sharedPreferencesManager: ISharedPreferencesManager,
    private val infoDeviceRepository: IInfoDeviceRepository
    ) : ZZViewModel(), SingleJobCompatible {

    /**
     * Starts false and is set to true by authorize; nothing shown here sets it back, so any later
     * call does nothing.
     */
    override var jobDone: AtomicBoolean = AtomicBoolean(false)

    val authorizationResult: MutableLiveData<Result<Authorization>> by lazy {
        MutableLiveData()
    }

    fun authorize(baseUrl: String, token : String, trustTLS : Boolean){
        // The atomic check-and-set means two quick calls, such as a double tap, start only one
        // request.
        if (jobDone.compareAndSet(false, true)) {
            // A missing preference is sent as an empty string instead of null.
            val deviceID = sharedPreferencesManager.getString(SharedPreferencesKeys.DEVICE_ID.value) ?: ""
            val deviceInfo = sharedPreferencesManager.getString(SharedPreferencesKeys.DEVICE_INFO.value) ?: ""
            try {
                viewModelScope.launch(Dispatchers.IO) {
                    val authorizationStatus = authorizationRepository.authorizeUser(baseUrl,
                        AuthorizationInput(
                        token = token,
                        trustTLS = trustTLS,
                        deviceID = deviceID,
                        deviceInfo = deviceInfo,
                        deviceSO = infoDeviceRepository.getDeviceType().value)
                    )
                    val mainHandler = Handler(Looper.getMainLooper())
                    // Observers receive the repository's Result, either success or failure, after
                    // this handoff from the IO coroutine.
                    mainHandler.post {
                        authorizationResult.postValue(authorizationStatus )
                    }
                }
            } catch (e: Exception) {
                System.out.print(e.message)
            }
        }
    }
}
