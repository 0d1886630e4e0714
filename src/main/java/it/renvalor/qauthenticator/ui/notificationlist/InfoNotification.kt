/*
 * Holds one informational notification and turns it into a NotificationMessage whose data map
 * stores each field as a string under its NotificationDataKey name, with the type fixed to INFO.
 */
package it.renvalor.qauthenticator.ui.notificationlist

import it.renvalor.qauthenticator.common.interfaces.NotificationMessageCompatible
import it.renvalor.qauthenticator.common.objects.NotificationDataKey
import it.renvalor.qauthenticator.common.objects.NotificationMessage
import it.renvalor.qauthenticator.common.objects.NotificationType

data class InfoNotification(
    var id: String,
    var sender: String,
    var title: String,
    var message: String,
    var date: String,
    var mandatoryRead: Boolean,
    var read: Boolean = false
)

fun InfoNotification.toNotificationMessage(): NotificationMessageCompatible {

    /**
     * Booleans go through toString, so mandatoryRead is stored as "true" or "false"; read stays
     * out of the map and is passed to NotificationMessage as its own argument.
     */
    val valuesMap: MutableMap<String,String> = mutableMapOf(
        NotificationDataKey.TITLE.value to title,
        NotificationDataKey.BODY.value to message,
        NotificationDataKey.TYPE.value to NotificationType.INFO.value,
        NotificationDataKey.SENDER.value to sender,
        NotificationDataKey.ID.value to id,
        NotificationDataKey.DATE.value to date,
        NotificationDataKey.MANDATORY_READ.value to mandatoryRead.toString()
    )
    return NotificationMessage(title, message, valuesMap, read)
}
