/*
 * Lazily creates one shared popup event holder, so every caller gets the same instance.
 */
package it.renvalor.qauthenticator.common.objects

import it.renvalor.qauthenticator.common.interfaces.PopupMessageCompatible
import it.renvalor.qauthenticator.common.livedata.SingleLiveEvent

object PopupEvent {
    val popupEvent: SingleLiveEvent<PopupMessageCompatible> by lazy { SingleLiveEvent() }
}
