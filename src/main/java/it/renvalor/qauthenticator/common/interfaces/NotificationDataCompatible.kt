/*
 * Shows notification data, optionally for a given message, and handles closing it.
 */
package it.renvalor.qauthenticator.common.interfaces

interface NotificationDataCompatible {

    fun showNotificationData(message: NotificationMessageCompatible? = null)

    fun onCloseNotification()

}
