/*
 * Copies every entry of the Bundle into a string-to-string map and wraps it as a
 * NotificationMessage, so the extras can be read as plain notification data.
 */
package it.renvalor.qauthenticator.common.extensions

import android.os.Bundle
import it.renvalor.qauthenticator.common.interfaces.NotificationMessageCompatible
import it.renvalor.qauthenticator.common.objects.NotificationMessage

/*Mappa il Bundle in una NotificationMessageCompatible*/
fun Bundle.toNotificationMessage(): NotificationMessageCompatible {
    val map = HashMap<String, String>()
    keySet().forEach { key ->
        val value = get(key)
        // A null value is stored as the text "null", and any non-string value is stored as its
        // toString form.
        map[key] = value.toString()
    }
    return NotificationMessage(data = map)
}
