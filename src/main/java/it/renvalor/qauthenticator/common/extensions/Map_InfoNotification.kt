package it.renvalor.qauthenticator.common.extensions

import it.renvalor.qauthenticator.common.objects.NotificationDataKey
import it.renvalor.qauthenticator.common.objects.NotificationType

/*Verifica se il tipo di notifica è di tipo INFO*/
fun Map<String, String>.isInfoNotification(): Boolean {
    return when {
        // Only an exact match with the INFO value counts; a missing type key gives false.
        containsKey(NotificationDataKey.TYPE.value) -> this[NotificationDataKey.TYPE.value] == NotificationType.INFO.value
        else-> false
    }
}

/*Restituisce l'ID della notifica*/
fun Map<String, String>.getID(): String = this[NotificationDataKey.ID.value] ?: ""

/*Restituisce il flag di Mandatory Read*/
fun Map<String, String>.isMandatoryRead(): Boolean {
    return when {
        // toBoolean() is true only for "true" in any case; other text gives false.
        containsKey(NotificationDataKey.MANDATORY_READ.value) -> this[NotificationDataKey.MANDATORY_READ.value].toBoolean()
        else -> false
    }
}
