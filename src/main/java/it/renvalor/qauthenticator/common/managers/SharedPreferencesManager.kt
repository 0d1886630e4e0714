/*
 * Persists app state in one private SharedPreferences file. Users, disabled auth types and info
 * notifications are stored as Gson-serialized JSON lists under SharedPreferencesKeys. Every list
 * update reads the whole list, edits it in memory and writes it back through saveString. Getters
 * parse the JSON again on each access, so the lists they return are detached snapshots, and
 * changes to them are not saved. A blank or missing entry reads as an empty list.
 */
package it.renvalor.qauthenticator.common.managers

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.renvalor.qauthenticator.common.extensions.getID
import it.renvalor.qauthenticator.common.extensions.isMandatoryRead
import it.renvalor.qauthenticator.common.objects.AuthType
import it.renvalor.qauthenticator.common.objects.Environment
import it.renvalor.qauthenticator.common.objects.NotificationMessage
import it.renvalor.qauthenticator.common.objects.SharedPreferencesKeys
import it.renvalor.qauthenticator.common.objects.SortingType
import it.renvalor.qauthenticator.data.repository.model.User

class SharedPreferencesManager(context: Context): ISharedPreferencesManager {

    private val sharedPreferencesID = "it.renvalor.qauthenticator.sharedPreferencesID"

    private val sharedPref: SharedPreferences = context.getSharedPreferences(sharedPreferencesID, Context.MODE_PRIVATE)

    /**
     * Upper bound on stored info notifications. Once the list exceeds it, saveInfoNotification
     * trims the oldest entry.
     */
    private val maxInfoNotification = 10

    override val users: List<User>
        get() = getSavedUserListJSON()

    private fun getSavedUserListJSON(): List<User> {
        // The "" default and the blank check below make a missing key yield an empty list instead
        // of reaching Gson.
        val savedUserListString = getString(SharedPreferencesKeys.USER_LIST.value, "")

        if (savedUserListString != null && savedUserListString.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the generic List<User> type, so Gson builds
            // User objects rather than maps.
            val typeToken = object : TypeToken<List<User>>() {}.type
            return Gson().fromJson(savedUserListString, typeToken)
        }

        return emptyList()
    }

    override fun saveUser(user: User) {
        val savedUserList = getSavedUserListJSON().toMutableList()

        // Duplicates are found through User equality, so saving an equal user rewrites the list
        // unchanged.
        if (!savedUserList.contains(user)) {
            savedUserList.add(user)
        }

        val userListJSON = Gson().toJson(savedUserList)

        saveString(SharedPreferencesKeys.USER_LIST.value, userListJSON)
    }

    override fun removeUser(user: User) {
        val savedUserList = users.toMutableList()
        if (savedUserList.contains(user)) {
            savedUserList.remove(user)
        }

        val userListJSON = Gson().toJson(savedUserList)

        saveString(SharedPreferencesKeys.USER_LIST.value, userListJSON)
    }

    /**
     * A missing token reads as an empty string.
     */
    override var tokenPush: String
        get() = getString(SharedPreferencesKeys.TOKEN_PUSH.value) ?: ""
        set(token) = saveString(SharedPreferencesKeys.TOKEN_PUSH.value, token)

    /**
     * Builds one Environment per user and treats a null trustTLS as true. It then drops entries
     * that are equal under Environment's equality.
     */
    override val environments: List<Environment>
        get() = users.map { Environment(environmentUrl = it.environmentUrl, trustTLS = it.trustTLS ?: true) }.distinct()

    override val disabledAuthType: List<AuthType>
        get() {
            val savedDisabledAuthTypeList = getString(SharedPreferencesKeys.DISABLED_AUTH_TYPE.value, "")

            if (savedDisabledAuthTypeList != null && savedDisabledAuthTypeList.isNotBlank()) {
                val typeToken = object : TypeToken<List<AuthType>>() {}.type
                return Gson().fromJson(savedDisabledAuthTypeList, typeToken)
            } else {
                return emptyList()
            }
        }

    override fun saveDisabledAuthType(authType: AuthType) {
        val savedDisabledAuthTypeList = disabledAuthType.toMutableList()

        if (!savedDisabledAuthTypeList.contains(authType)) {
            savedDisabledAuthTypeList.add(authType)
        }

        val disabledAuthTypeListJSON = Gson().toJson(savedDisabledAuthTypeList)

        saveString(SharedPreferencesKeys.DISABLED_AUTH_TYPE.value, disabledAuthTypeListJSON)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return sharedPref.getString(key, defaultValue)
    }

    override fun saveString(key: String, value: String?) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getString already sees the new value.
        with(sharedPref.edit()) {
            putString(key, value)
            apply()
        }
    }

    override fun removeString(key: String) {
        with(sharedPref.edit()) {
            remove(key)
            apply()
        }
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPref.getInt(key, defaultValue)
    }

    override fun saveInt(key: String, value: Int) {
        with(sharedPref.edit()) {
            putInt(key, value)
            apply()
        }
    }

    override fun saveInfoNotification(notification: NotificationMessage) {
        val savedInfoNotificationList = getInfoNotificationListJSON().toMutableList()

        // Entries are appended, so the list is oldest-first. For example, with 10 stored, adding
        // an 11th makes the size 11, and removeFirst drops the oldest, leaving 10.
        if (!savedInfoNotificationList.contains(notification)) {
            savedInfoNotificationList.add(notification)
        }

        if (savedInfoNotificationList.size > maxInfoNotification) {
            savedInfoNotificationList.removeFirst()
        }

        val infoNotificationListJSON = Gson().toJson(savedInfoNotificationList)

        saveString(SharedPreferencesKeys.NOTIFICATION_LIST.value, infoNotificationListJSON)
    }

    override fun getInfoNotification(notificationID: String): NotificationMessage? {
        val infoNotificationList = getInfoNotificationList()

        // Searches in the default DESC order, so if two entries share the ID returned by getID,
        // the most recently added one is returned.
        val notificationIndex = infoNotificationList.indexOfFirst { notificationID == it.getID() }
        if (notificationIndex != -1) {
            return infoNotificationList[notificationIndex]
        }
        return null
    }

    override fun getInfoNotificationList(sorting: SortingType): List<NotificationMessage> {
        return when (sorting) {
            SortingType.ASC -> getInfoNotificationListJSON()
            // Stored order is insertion order, so the reversed list is newest-first.
            SortingType.DESC -> getInfoNotificationListJSON().reversed()
        }
    }

    private fun getInfoNotificationListJSON(): List<NotificationMessage> {
        val infoNotificationListString = getString(SharedPreferencesKeys.NOTIFICATION_LIST.value, "")

        if (infoNotificationListString != null && infoNotificationListString.isNotBlank()) {
            val typeToken = object : TypeToken<List<NotificationMessage>>() {}.type
            return Gson().fromJson(infoNotificationListString, typeToken)
        }

        return emptyList()
    }

    /**
     * Only read == false counts as new. An entry whose read flag is null is not counted.
     */
    override val newNotificationNumber: Int
        get() = getInfoNotificationListJSON().count { it.read == false }

    override fun deleteInfoNotification(notificationID: String) {
        val infoNotificationList = getInfoNotificationListJSON().toMutableList()

        val notificationIndex = infoNotificationList.indexOfFirst { notificationID == it.getID() }
        if (notificationIndex != -1) {
            // Nothing is written when no entry matches the ID.
            infoNotificationList.removeAt(notificationIndex)
            val infoNotificationListJSON = Gson().toJson(infoNotificationList)
            saveString(SharedPreferencesKeys.NOTIFICATION_LIST.value, infoNotificationListJSON)
        }
    }

    override fun markInfoNotificationAsRead(notificationID: String) {
        val infoNotificationList = getInfoNotificationListJSON().toMutableList()

        val notificationIndex = infoNotificationList.indexOfFirst { notificationID == it.getID() }
        if (notificationIndex != -1) {
            // The changed object belongs to the freshly parsed list, so the change is kept only
            // through the save below.
            infoNotificationList[notificationIndex].read = true
            val infoNotificationListJSON = Gson().toJson(infoNotificationList)
            saveString(SharedPreferencesKeys.NOTIFICATION_LIST.value, infoNotificationListJSON)
        }
    }

    override val mandatoryUnreadNotification: NotificationMessage?
        get() {
            val infoNotificationList = getInfoNotificationListJSON().toMutableList()

            // Scans oldest-first and returns the earliest stored entry for which isMandatoryRead()
            // holds and read is false. An entry with a null read flag does not match.
            val notificationIndex = infoNotificationList.indexOfFirst { it.isMandatoryRead() && it.read == false }
            if (notificationIndex != -1) {
                return infoNotificationList[notificationIndex]
            }

            return null
        }

}
