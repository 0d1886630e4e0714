/*
 * Builds and shows a standard AlertDialog from a ZZAlertModel. The positive button always runs the
 * required callback. The negative button and the message are added only when the model supplies
 * them.
 */
package it.renvalor.qauthenticator.common.alertdialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

class ZZAlertDialog(private val context: Context, private val model: ZZAlertModel) {

    fun show(positiveHandler: () -> (Unit), negativeHandler: (() -> (Unit))? = null) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setCancelable(model.cancellable)
        alertDialog.setTitle(model.title)
        alertDialog.setPositiveButton(model.positiveButtonText) { _, _ ->
            positiveHandler.invoke()
        }
        model.message?.let { message ->
            alertDialog.setMessage(message)
        }
        // With no negativeHandler, tapping the negative button just dismisses the dialog.
        model.negativeButtonText?.let { negative ->
            alertDialog.setNegativeButton(negative) { _, _ ->
                negativeHandler?.invoke()
            }
        }
        alertDialog.show()
    }
}
