package it.renvalor.qauthenticator.common.utility

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.extensions.getID
import it.renvalor.qauthenticator.common.extensions.putAllExtras
import it.renvalor.qauthenticator.common.interfaces.NotificationMessageCompatible
import it.renvalor.qauthenticator.ui.main.MainActivity

class NotificationHelper {

    companion object {

        /**
         * Builds a notification that reopens MainActivity with the message data as extras; id is
         * the tray id that showNotification posts it under.
         */
        private fun createBuilder(context: Context, message: NotificationMessageCompatible, id: String): NotificationCompat.Builder {

            // Creo un intent che mi porta sulla main activity
            val intent = Intent(context, MainActivity::class.java)
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)

            // Avvio l'intent con SINGLE_TOP in modo da recuperare l'activity in cima alla MainActivity
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            // Inserisco tutti i dati della notifica come extra dell'intent
            intent.putAllExtras(message.data)

            // Setto l'identificatore dell'intent in base all'id della notifica
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                // From API 29 the identifier counts in Intent.filterEquals, so intents that differ
                // only by extras are not merged into one PendingIntent.
                intent.identifier = "intent${id}"

            // Invio l'intent
            val pendingIntent = PendingIntent.getActivity(
                context,
                id.toInt(),
                intent,
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    // The id is also the request code, so each id gets its own PendingIntent.
                    // UPDATE_CURRENT replaces the extras when an id repeats. FLAG_IMMUTABLE exists
                    // only from API 23 and must be set when targeting API 31+.
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else { PendingIntent.FLAG_UPDATE_CURRENT }
            )

            // Must match the id registered in createNotificationChannel. On API 26+, a
            // notification posted to an unregistered channel is not shown.
            val defaultNotificationChannelID = context.getString(R.string.default_notification_channel_id)
            val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationColor = ContextCompat.getColor(context, R.color.corporate)


            // Up to API 23 the builder without a channel id is used. From API 26 the channel's
            // importance and sound override the sound and priority set here.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                // build notification come da docs
                return NotificationCompat.Builder(context).apply {
                    setSmallIcon(R.drawable.ic_notification)
                        .setColor(notificationColor)
                        .setContentTitle(message.title)
                        .setContentText(message.message)
                        .setAutoCancel(true)
                        .setSound(notificationSound)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                }
            } else {
                // build notification come da docs
                return NotificationCompat.Builder(context, defaultNotificationChannelID).apply {
                    setSmallIcon(R.drawable.ic_notification)
                        .setColor(notificationColor)
                        .setContentTitle(message.title)
                        .setContentText(message.message)
                        .setAutoCancel(true)
                        .setSound(notificationSound)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                }
            }
        }

        /**
         * The tray id comes from the message data, or from the current time when it has none.
         * Posting again with the same id replaces the earlier notification.
         */
        fun showNotification(context: Context, message: NotificationMessageCompatible, notificationManager: NotificationManager): Int {
            // Recupero l'id della notifica
            var id = message.data.getID()
            // Se l'id è vuoto non avendo un id (non speficato nella chiamata), creo un id univoco con
            // il timestamp corrente, questo farà apparire una nuova notifica nella tray
            id = if(id.isEmpty()){
                System.currentTimeMillis().toInt().toString()
            }else{
                id
            }
            val notificationBuilder = createBuilder(context, message, id)
            // Invio notifica nella tray system
            notificationManager.notify(id.toInt(), notificationBuilder.build())
            // Ritorno l'id della notifica
            return id.toInt()
        }

        fun createNotificationChannel(context: Context, notificationManager: NotificationManager) {
            // Safe to call repeatedly. Re-creating an existing channel id only updates its name
            // and description, and importance, lights and vibration stay as first created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel, but only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                    val name = context.getString(R.string.default_notification_channel_name)
                    val descriptionText = context.getString(R.string.default_notification_channel_description)
                    // High importance allows heads-up display on API 26+.
                    val importance = NotificationManager.IMPORTANCE_HIGH
                    val channel = NotificationChannel(context.getString(R.string.default_notification_channel_id), name, importance).apply {
                        description = descriptionText
                        enableLights(true)
                        enableVibration(true)
                        lightColor = Color.BLUE
                    }
                    // Register the channel with the system
                    notificationManager.createNotificationChannel(channel)
            }
        }
    }
}
