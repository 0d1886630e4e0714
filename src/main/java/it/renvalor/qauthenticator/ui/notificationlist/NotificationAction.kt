/*
 * Events from the notification list; SelectionAction carries the tapped notification.
 */
package it.renvalor.qauthenticator.ui.notificationlist

sealed class NotificationAction {
    class SelectionAction(val infoNotification: InfoNotification) : NotificationAction()
}
