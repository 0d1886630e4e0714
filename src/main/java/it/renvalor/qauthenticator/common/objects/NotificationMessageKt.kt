package it.renvalor.qauthenticator.common.objects

import it.renvalor.qauthenticator.ui.notificationlist.InfoNotification

/**
 * A missing key becomes an empty string, and a null read becomes false.
 */
fun NotificationMessage.toInfoNotification(): InfoNotification {
    return InfoNotification(
        id = this.data[NotificationDataKey.ID.value] ?: "",
        sender = this.data[NotificationDataKey.SENDER.value] ?: "",
        title = this.data[NotificationDataKey.TITLE.value] ?: "",
        message = this.data[NotificationDataKey.BODY.value] ?: "",
        date = this.data[NotificationDataKey.DATE.value] ?: "",
        mandatoryRead = this.data[NotificationDataKey.MANDATORY_READ.value].toBoolean(),
        read = this.read ?:   false
    )
}
