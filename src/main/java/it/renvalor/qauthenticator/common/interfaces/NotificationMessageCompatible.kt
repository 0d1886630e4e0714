/*
 * Describes a parcelable notification with an optional title, message and read flag, plus string
 * data.
 */
package it.renvalor.qauthenticator.common.interfaces

import android.os.Parcelable

interface NotificationMessageCompatible: Parcelable {

    val title: String?

    val message: String?

    val data: Map<String, String>

    val read: Boolean?

}
