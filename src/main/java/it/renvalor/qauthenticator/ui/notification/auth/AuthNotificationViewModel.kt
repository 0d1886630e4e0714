package it.renvalor.qauthenticator.ui.notification.auth

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.renvalor.qauthenticator.common.interfaces.SingleJobCompatible
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.objects.NotificationAction
import it.renvalor.qauthenticator.common.objects.SharedPreferencesKeys
import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel
import it.renvalor.qauthenticator.data.repository.authorization.IAuthorizationRepository
import it.renvalor.qauthenticator.data.repository.authorization.model.Authorization
import it.renvalor.qauthenticator.data.repository.authorization.model.AuthorizationInput
import it.renvalor.qauthenticator.data.repository.infodevice.IInfoDeviceRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model for the authorization notification. It notifies to the server the user confirmation or refusal.
 */
class AuthNotificationViewModel(
    private val authorizationRepository: IAuthorizationRepository,
    private val sharedPreferencesManager: ISharedPreferencesManager,
    private val infoDeviceRepository: IInfoDeviceRepository
) :
    ZZViewModel(), SingleJobCompatible {

    override var jobDone = AtomicBoolean(false)
    /**
     * Created on first access, so observers and the posting coroutine share one instance.
     */
    val actionResult: MutableLiveData<Result<Authorization>> by lazy {
        MutableLiveData()
    }

    /**
     * Executes the action for the authorization notification (confirm or deny).
     * @param actionModel The action model carrying the data for the action and the action itself.
     */
    fun executeAction(actionModel: AuthNotificationActionModel) {
        // compareAndSet lets only the first call on this instance run; later calls, such as a
        // repeated tap, do nothing. The flag is never reset here, even if the request fails.
        if (jobDone.compareAndSet(false, true)) {

            // Retrieve the device id and device info from shared preferences
            val deviceID = sharedPreferencesManager.getString(SharedPreferencesKeys.DEVICE_ID.value)
                ?: ""
            val deviceInfo =
                sharedPreferencesManager.getString(SharedPreferencesKeys.DEVICE_INFO.value) ?: ""

            try {
                // The repository call runs on the IO dispatcher and is cancelled when the view
                // model is cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    // Create the auth request body
                    val authorizationInput = AuthorizationInput(
                        actionModel.token,
                        actionModel.trustTLS,
                        deviceID,
                        deviceInfo,
                        infoDeviceRepository.getDeviceType().value
                    )
                    // Perform the action
                    val result: Result<Authorization> = when (actionModel.action) {
                        // Confirm and refusal send the same input to the same base URL; only the
                        // repository method differs.
                        NotificationAction.ACCEPT -> authorizationRepository.authorizeUserFromNotification(
                            actionModel.baseUrl,
                            authorizationInput
                        )

                        NotificationAction.DENY -> authorizationRepository.denyUserFromNotification(
                            actionModel.baseUrl,
                            authorizationInput
                        )
                    }
                    // Post the result on the main thread
                    Handler(Looper.getMainLooper()).post {
                        // Observers get exactly one result per view model, because of the jobDone
                        // guard.
                        actionResult.postValue(result)
                    }
                }
            } catch (e: Exception) {
                System.out.print(e.message)
            }
        }
    }

}
