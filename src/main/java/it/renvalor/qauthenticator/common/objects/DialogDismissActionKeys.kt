/*
 * Defines one dialog-dismiss key whose string value equals its constant name.
 */
package it.renvalor.qauthenticator.common.objects

enum class DialogDismissActionKeys(val value: String) {
    REFRESH_NOTIFICATION("REFRESH_NOTIFICATION")
}
