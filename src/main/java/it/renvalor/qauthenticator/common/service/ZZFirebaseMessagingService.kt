/*
 * Handles incoming push messages by building a NotificationMessage, taking the title and body from
 * the notification payload or else from the data keys, and then routing it by type. Info
 * notifications are saved to shared preferences, shown in the tray when the app is in background,
 * and announced on infoNotificationEvent. Any other message is only posted to notificationEvent
 * for a popup.
 */
package it.renvalor.qauthenticator.common.service

import android.app.NotificationManager
import android.content.Context

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import it.renvalor.qauthenticator.common.extensions.isInfoNotification
import it.renvalor.qauthenticator.common.extensions.isMandatoryRead
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.objects.NotificationDataKey
import it.renvalor.qauthenticator.common.objects.NotificationEvent
import it.renvalor.qauthenticator.common.objects.NotificationMessage
import it.renvalor.qauthenticator.common.utility.AppStatusUtility
import it.renvalor.qauthenticator.common.utility.NotificationHelper

import org.koin.android.ext.android.inject

@Suppress("EXPERIMENTAL_API_USAGE")
class ZZFirebaseMessagingService : FirebaseMessagingService(){

    /**
     * Koin resolves this lazily, so the lookup happens the first time an info message arrives.
     */
    private val sharedPref : ISharedPreferencesManager by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Costruisco il messaggio
        val message = NotificationMessage(
            remoteMessage.notification?.title ?: remoteMessage.data[NotificationDataKey.TITLE.value],
            remoteMessage.notification?.body ?: remoteMessage.data[NotificationDataKey.BODY.value],
            remoteMessage.data,
            if(remoteMessage.data.isInfoNotification()){false}else{null}
        )

        // In background, notificationEvent is posted only for mandatory-read messages, so a plain
        // background info message reaches the tray and infoNotificationEvent but raises no popup.
        // In foreground it never goes to the tray.
        if(remoteMessage.data.isInfoNotification()){
            // Salvo nelle sharedPr il messaggio come notifica non letta
            sharedPref.saveInfoNotification(message)
            // Se l'applicazione è in background mostro la notifica
            if(!AppStatusUtility.isAppInForeground(this)) {
                // Mostro la notifica
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The returned tray id is discarded here. A message with no id in its data gets
                // one from the current time.
                NotificationHelper.showNotification(this, message, notificationManager)

                if (remoteMessage.data.isMandatoryRead()) {
                    NotificationEvent.notificationEvent.postValue(message)
                }
            }else{
                NotificationEvent.notificationEvent.postValue(message)
            }

            // Avviso di aver ricevuto una notifica di tipo informativa
            NotificationEvent.infoNotificationEvent.postValue(message)
        }else{
            // Mostro il popup
            NotificationEvent.notificationEvent.postValue(message)
        }
    }
}
