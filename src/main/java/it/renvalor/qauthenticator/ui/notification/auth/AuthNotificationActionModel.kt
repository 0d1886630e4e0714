/*
 * Groups the base URL, action, token and TLS flag passed together to executeAction.
 */
package it.renvalor.qauthenticator.ui.notification.auth

import it.renvalor.qauthenticator.common.objects.NotificationAction

data class AuthNotificationActionModel(
    val baseUrl: String,
    val action: NotificationAction,
    val token: String,
    val trustTLS: Boolean,
)
