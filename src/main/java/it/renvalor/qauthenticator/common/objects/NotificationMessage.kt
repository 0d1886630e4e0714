/*
 * Carries a notification's title, body text, key-value data and read state, and flattens it into
 * an Android Parcel field by field. createFromParcel reads the fields back in the exact order
 * writeToParcel writes them, so both methods must change together. toInfoNotification turns the
 * data map into an InfoNotification for the notification list.
 */
package it.renvalor.qauthenticator.common.objects

import android.os.Parcel
import android.os.Parcelable
import it.renvalor.qauthenticator.common.interfaces.NotificationMessageCompatible
import it.renvalor.qauthenticator.ui.notificationlist.InfoNotification

data class NotificationMessage(
    override val title: String? = null,
    override val message: String? = null,
    override var data: MutableMap<String, String>,
    override var read: Boolean? = null

) : NotificationMessageCompatible, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        // The entry count comes first so the reader knows how many key/value string pairs follow.
        parcel.writeInt(data.size)
        for((key,value) in data){
            parcel.writeString(key)
            parcel.writeString(value)
        }
        // A leading 0 marks a null value; otherwise 1 followed by the boolean
        val read = this.read
        if (read == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: read=true writes 1 then 1; read=false writes 1 then 0; null writes only 0.
            parcel.writeInt(if (read) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationMessage> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NotificationMessage {
            val title: String? = parcel.readString()
            val message: String? = parcel.readString()
            val size: Int = parcel.readInt()
            // LinkedHashMap keeps the entries in the order they were written.
            val data = LinkedHashMap<String?, String?>(size)
            var i = 0
            while (i != size) {
                data.put(
                    parcel.readString(),
                    parcel.readString()
                )
                i++
            }
            val read: Boolean?
            read = if(parcel.readInt()== 0){
                null
            }else{
                parcel.readInt()!=0
            }
            return NotificationMessage(title,
                message,
                data as MutableMap<String, String>,
                read
            )
        }

        override fun newArray(size: Int): Array<NotificationMessage?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Missing keys become empty strings. mandatoryRead is true only when the stored text equals
 * "true", ignoring case, so an absent key gives false. A null read state also becomes false.
 */
fun NotificationMessage.toInfoNotification(): InfoNotification {
    return InfoNotification(
        id = this.data[NotificationDataKey.ID.value] ?: "",
        sender = this.data[NotificationDataKey.SENDER.value] ?: "",
        title = this.data[NotificationDataKey.TITLE.value] ?: "",
        message = this.data[NotificationDataKey.BODY.value] ?: "",
        date = this.data[NotificationDataKey.DATE.value] ?: "",
        mandatoryRead = this.data[NotificationDataKey.MANDATORY_READ.value].toBoolean(),
        read = this.read ?:   false
    )
}
