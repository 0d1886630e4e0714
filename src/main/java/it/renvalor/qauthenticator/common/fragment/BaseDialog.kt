package it.renvalor.qauthenticator.common.fragment

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.extensions.setFullScreen
import it.renvalor.qauthenticator.common.extensions.setWidthPercent
import it.renvalor.qauthenticator.common.interfaces.NotificationDataCompatible

/**
 * Base class for the Dialog.
 * Sizes the dialog for tablets or full screen, and tells a
 * [NotificationDataCompatible] activity when the dialog is cancelled.
 */
open class BaseDialog : DialogFragment() {

    /**
     * Tablets size the dialog to a resource-defined width percentage; other devices fill the
     * screen. This runs in onStart because the dialog window exists by then.
     */
    override fun onStart() {
        super.onStart()
        if (resources.getBoolean(R.bool.isTablet)) {
            setWidthPercent(this, resources.getInteger(R.integer.percent_dialog_size))
        } else {
            setFullScreen(this)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // activity is null once detached; the type check then fails and no callback is made.
        val callback = activity
        if (callback is NotificationDataCompatible) {
            callback.onCloseNotification()
        }
    }
}
