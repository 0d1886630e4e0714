package it.renvalor.qauthenticator.common.extensions

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/*Il dialog occupa tutto lo schermo*/
fun setFullScreen(dialog: DialogFragment) {
    dialog.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

/*Il dialog occupa la percentuale indicata della larghezza dello schermo*/
fun setWidthPercent(dialog: DialogFragment, percent: Int) {
    val width = dialog.resources.displayMetrics.widthPixels * percent / 100
    dialog.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}
