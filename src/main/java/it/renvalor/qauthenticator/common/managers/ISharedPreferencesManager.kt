/*
 * Defines key-value persistence for the app: the push token, stored users and the environments
 * derived from them, disabled authentication types, raw strings and ints, and a list of info
 * notifications with read state.
 */
package it.renvalor.qauthenticator.common.managers

import it.renvalor.qauthenticator.common.objects.AuthType
import it.renvalor.qauthenticator.common.objects.Environment
import it.renvalor.qauthenticator.common.objects.NotificationMessage
import it.renvalor.qauthenticator.common.objects.SortingType
import it.renvalor.qauthenticator.data.repository.model.User

interface ISharedPreferencesManager {

    var tokenPush: String

    fun saveUser(user: User)

    fun removeUser(user: User)

    val users: List<User>

    val disabledAuthType: List<AuthType>

    fun saveDisabledAuthType(authType: AuthType)

    fun saveString(key: String, value: String?)

    fun getString(key: String, defaultValue: String? = null): String?

    fun removeString(key: String)

    /**
     * The default is Int.MIN_VALUE, so callers can tell a missing key apart from a stored value.
     */
    fun getInt(key: String, defaultValue: Int = Int.MIN_VALUE): Int

    fun saveInt(key: String, value: Int)

    fun getInfoNotification(notificationID: String): NotificationMessage?

    fun saveInfoNotification(notification: NotificationMessage)

    /**
     * Defaults to DESC. The implementation returns stored order for ASC and newest-first order for
     * DESC.
     */
    fun getInfoNotificationList(sorting: SortingType = SortingType.DESC):  List<NotificationMessage>

    val newNotificationNumber: Int

    fun deleteInfoNotification(notificationID: String)

    fun markInfoNotificationAsRead(notificationID: String)

    val mandatoryUnreadNotification: NotificationMessage?

    val environments: List<Environment>

}
