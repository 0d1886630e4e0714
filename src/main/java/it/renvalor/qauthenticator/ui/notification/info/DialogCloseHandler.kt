package it.renvalor.qauthenticator.ui.notification.info

import it.renvalor.qauthenticator.common.fragment.ZZFragment

/**
 * Notification dialog close handler.
 * @param fragment The fragment shown inside the dialog.
 * @param closeHandler The close handler to execute when the dialog is cancelled.
 */
data class DialogCloseHandler(val fragment: ZZFragment, val closeHandler: () -> Unit)
