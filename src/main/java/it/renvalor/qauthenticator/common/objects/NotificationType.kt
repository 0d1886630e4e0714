/*
 * Distinguishes authentication notifications from informational ones; each value matches its
 * constant name.
 */
package it.renvalor.qauthenticator.common.objects

enum class NotificationType (val value: String) {
    AUTH("AUTH"),
    INFO("INFO")
}
