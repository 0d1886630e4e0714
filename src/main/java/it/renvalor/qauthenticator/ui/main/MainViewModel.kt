/*
 * Gives MainActivity read access to notification data kept in shared preferences, and holds the
 * LiveData through which the activity reposts the next unread mandatory message. Nothing is
 * cached: each call reads from the preferences manager.
 */
package it.renvalor.qauthenticator.ui.main

import androidx.lifecycle.MutableLiveData
import it.renvalor.qauthenticator.common.interfaces.NotificationMessageCompatible
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.objects.NotificationMessage
import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel

class MainViewModel(private val sharedPreferencesManager: ISharedPreferencesManager) : ZZViewModel() {

    val mandatoryInfoNotification: MutableLiveData<NotificationMessage> by lazy {
        MutableLiveData()
    }

    /**
     * A null result means no mandatory message is waiting.
     */
    fun checkMandatoryNotification(): NotificationMessage? {
        return sharedPreferencesManager.mandatoryUnreadNotification
    }

    fun getInfoNotification(notificationID: String): NotificationMessageCompatible? {
        return sharedPreferencesManager.getInfoNotification(notificationID)
    }
}
