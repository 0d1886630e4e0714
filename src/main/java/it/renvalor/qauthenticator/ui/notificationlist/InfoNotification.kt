package it.renvalor.qauthenticator.ui.notificationlist

/**
 * All fields are mutable; read defaults to false, so new items start unread.
 */
data class InfoNotification(
    var id: String,
    var sender: String,
    var title: String,
    var message: String,
    var date: String,
    var mandatoryRead: Boolean,
    var read: Boolean = false
)
