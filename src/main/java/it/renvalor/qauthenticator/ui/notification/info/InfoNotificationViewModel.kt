/*
 * Lets the notification screen mark a message as read by handing its ID to the injected
 * shared-preferences manager.
 */
package it.renvalor.qauthenticator.ui.notification.info

import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel

class InfoNotificationViewModel(private val sharedPreferencesManager: ISharedPreferencesManager): ZZViewModel() {
    fun markInfoNotificationAsRead(notificationID: String) {
        sharedPreferencesManager.markInfoNotificationAsRead(notificationID)
    }
}
