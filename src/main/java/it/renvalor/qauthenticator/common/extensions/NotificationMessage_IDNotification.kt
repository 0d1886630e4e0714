package it.renvalor.qauthenticator.common.extensions

import it.renvalor.qauthenticator.common.objects.NotificationDataKey
import it.renvalor.qauthenticator.common.objects.NotificationMessage

/*Restituisce l'ID della notifica*/
fun NotificationMessage.getID(): String = data[NotificationDataKey.ID.value] ?: ""

/*Restituisce il flag di Mandatory Read*/
fun NotificationMessage.isMandatoryRead(): Boolean = data[NotificationDataKey.MANDATORY_READ.value].toBoolean()
