/*
 * Backs the home screen. It posts the new-notification count and any mandatory unread notification
 * from shared preferences to LiveData, and re-sends the device push token to the server for each
 * stored user when the token has changed. fetch posts the count, then starts the token refresh.
 * The refresh handles one user per coroutine, and the next user starts only after the previous
 * call succeeds or is rejected with UserNotValidException. The new token is saved locally only
 * once the list is empty, so an interrupted chain is retried on the next fetch.
 */
package it.renvalor.qauthenticator.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.renvalor.qauthenticator.common.exceptions.UserNotValidException
import it.renvalor.qauthenticator.common.interfaces.SingleJobCompatible
import it.renvalor.qauthenticator.common.livedata.SingleLiveEvent
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.objects.NotificationMessage
import it.renvalor.qauthenticator.common.objects.SharedPreferencesKeys
import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel
import it.renvalor.qauthenticator.data.repository.infodevice.IInfoDeviceRepository
import it.renvalor.qauthenticator.data.repository.model.User
import it.renvalor.qauthenticator.data.repository.utility.IUtilityRepository
import it.renvalor.qauthenticator.data.repository.utility.model.UpdateTokenInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class HomeViewModel(
    private val utilityRepository: IUtilityRepository,
    internal val sharedPreferencesManager: ISharedPreferencesManager,
    private val infoDeviceRepository: IInfoDeviceRepository
) : ZZViewModel(), SingleJobCompatible {

    override var jobDone: AtomicBoolean = AtomicBoolean(false)

    /**
     * Return the number of new notification
     */
    val badgeCountResult: MutableLiveData<Int> by lazy { MutableLiveData() }


    /**
     * Return the mandatory notification info
     */
    val mandatoryNotification: SingleLiveEvent<NotificationMessage> by lazy { SingleLiveEvent() }

    /**
     * Fetch data
     */
    fun fetch() {
        getNewInfoNotificationCount()
        saveOrRefreshTokenPush()
    }

    /**
     * Get number of new notification
     */
    fun getNewInfoNotificationCount() {
        // postValue lets this be called from a background thread.
        badgeCountResult.postValue(sharedPreferencesManager.newNotificationNumber)
    }

    // Refresh token push
    private fun saveOrRefreshTokenPush() {
        viewModelScope.launch(Dispatchers.IO) {
            infoDeviceRepository.getDeviceTokenPush { token ->
                // In case of new token => Refresh token for all user linked to app
                if (sharedPreferencesManager.tokenPush != token) {
                    // A missing device id or info is sent as an empty string.
                    val deviceID = sharedPreferencesManager.getString(SharedPreferencesKeys.DEVICE_ID.value)
                        ?: ""
                    val deviceInfo = sharedPreferencesManager.getString(SharedPreferencesKeys.DEVICE_INFO.value)
                        ?: ""
                    // This is a copy, so removing entries during the chain leaves the stored user
                    // list untouched.
                    val users = sharedPreferencesManager.users.toMutableList()
                    // Recursive function
                    updateTokenInternal(deviceID, deviceInfo, users, token)
                }
            }
        }
    }

    // Update token function (Recursive version)
    internal fun updateTokenInternal(
        deviceID: String, deviceInfo: String, usersToUpdateToken: MutableList<User>,
        newToken: String
    ) {
        if (usersToUpdateToken.isNotEmpty()) {
            // The same list is passed to every recursive call and shrinks by one each step. With
            // three users there are three sequential server calls, then the token is saved.
            val usr = usersToUpdateToken.removeAt(0)

            viewModelScope.launch(Dispatchers.IO) {
                // Update token on server for specific user (Block here)
                val response = utilityRepository.updateNotificationToken(
                    usr.environmentUrl,
                    UpdateTokenInput(usr.uid, newToken, usr.trustTLS ?: false, deviceID, deviceInfo, infoDeviceRepository.getDeviceType().value)
                )

                response.onSuccess {
                    // Chiamata ricorsiva
                    updateTokenInternal(deviceID, deviceInfo, usersToUpdateToken, newToken)
                }

                // Any other failure ends the chain: the remaining users are skipped and tokenPush
                // is not saved.
                response.exceptionOrNull()?.also {
                    // User is deleted on server
                    if (it is UserNotValidException) {
                        // The server rejected this user, so it is dropped locally and the chain
                        // moves on.
                        sharedPreferencesManager.removeUser(usr)
                        // Chiamata ricorsiva
                        updateTokenInternal(deviceID, deviceInfo, usersToUpdateToken, newToken)
                    }
                }
            }


        } else
            sharedPreferencesManager.tokenPush = newToken
    }

    /**
     * Check if there is a mandatory notification that must be visualized
     */
    fun getMandatoryUnreadNotification() {
        // When no mandatory notification is stored, nothing is posted.
        sharedPreferencesManager.mandatoryUnreadNotification?.also {
            mandatoryNotification.postValue(it)
        }
    }
}
