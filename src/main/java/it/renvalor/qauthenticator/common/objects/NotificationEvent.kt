/*
 * Holds three process-wide notification event streams in a singleton object. Each stream is
 * created lazily on first access and then shared by every caller.
 */
package it.renvalor.qauthenticator.common.objects

import it.renvalor.qauthenticator.common.interfaces.NotificationMessageCompatible
import it.renvalor.qauthenticator.common.livedata.SingleLiveEvent

object NotificationEvent {
    /**
     * Keeping separate instances means observers of one stream do not receive events posted to the
     * other two.
     */
    val notificationEvent:  SingleLiveEvent<NotificationMessageCompatible> by lazy{
        SingleLiveEvent<NotificationMessageCompatible>()
    }
    val infoNotificationEvent:  SingleLiveEvent<NotificationMessageCompatible> by lazy{
        SingleLiveEvent<NotificationMessageCompatible>()
    }
    val closedInfoNotificationEvent:  SingleLiveEvent<NotificationMessageCompatible> by lazy{
        SingleLiveEvent<NotificationMessageCompatible>()
    }
}
