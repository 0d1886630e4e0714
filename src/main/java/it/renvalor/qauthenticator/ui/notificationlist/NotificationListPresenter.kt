/*
 * Turns one InfoNotification into what a list row shows: sender, title, message, a formatted date,
 * and a background and two text colors chosen by read state. Unread items get
 * info_notification_background, a black sender and info_notification_text body text, while read
 * items get no background and white text for both.
 */
package it.renvalor.qauthenticator.ui.notificationlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.utility.ZZDateUtility

class NotificationListPresenter(val infoNotification: InfoNotification) {

    fun getSender() = infoNotification.sender

    fun getTitle() = infoNotification.title

    fun getMessage() = infoNotification.message

    fun getDate(context: Context) = ZZDateUtility.dateForInfoNotification(infoNotification.date, context)

    fun getNotificationBackground(context: Context): Drawable? = when {
        // A null drawable means read rows get no background.
        infoNotification.read -> null
        else -> AppCompatResources.getDrawable(context, R.drawable.info_notification_background)
    }

    fun getNotificationSenderTextColor(context: Context) = when {
        infoNotification.read -> context.getInternalColorFromRes(R.color.white)
        else -> context.getInternalColorFromRes(R.color.black)
    }

    fun getNotificationTextColor(context: Context) = when {
        infoNotification.read -> context.getInternalColorFromRes(R.color.white)
        else -> context.getInternalColorFromRes(R.color.info_notification_text)
    }

    /**
     * On API 23 or newer the two-argument getColor with a null theme is used; older devices, such
     * as API 22, fall back to the deprecated one-argument form.
     */
    private fun Context.getInternalColorFromRes(id: Int) = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> getInternalColorFromResNewVersion(id)
        else -> getInternalColorFromResOldVersion(id)
    }

    @Suppress("DEPRECATION")
    private fun Context.getInternalColorFromResOldVersion(id: Int) = resources.getColor(id)

    @RequiresApi(Build.VERSION_CODES.M)
    private fun Context.getInternalColorFromResNewVersion(id: Int) = resources.getColor(id, null)
}
