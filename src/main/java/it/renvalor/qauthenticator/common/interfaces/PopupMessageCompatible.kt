/*
 * Describes a popup with an optional title and a required message.
 */
package it.renvalor.qauthenticator.common.interfaces

interface PopupMessageCompatible {

    val title: String?

    val message: String

}
