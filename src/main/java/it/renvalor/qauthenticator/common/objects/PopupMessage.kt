/*
 * Holds a popup's optional title and its required message as PopupMessageCompatible data.
 */
package it.renvalor.qauthenticator.common.objects

import it.renvalor.qauthenticator.common.interfaces.PopupMessageCompatible

data class PopupMessage(override val title: String? = null,
                        override val message: String): PopupMessageCompatible
