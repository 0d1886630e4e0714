/*
 * Lists the keys read from a notification's data map. Each value is the exact string key, such as
 * base-url for BASEURL.
 */
package it.renvalor.qauthenticator.common.objects

enum class NotificationDataKey(val value: String) {
    TITLE("title"),
    BODY("body"),
    TOKEN("token"),
    BASEURL("base-url"),
    ACCEPT_ACTION("action-accept"),
    DENY_ACTION("action-deny"),
    TRUST_TLS("trust-tls"),
    TYPE("type"),
    SENDER("sender"),
    ID("id"),
    DATE("date"),
    MANDATORY_READ("mandatoryRead")
}
