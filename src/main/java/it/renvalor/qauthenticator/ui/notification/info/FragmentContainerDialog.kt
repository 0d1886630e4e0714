package it.renvalor.qauthenticator.ui.notification.info

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.fragment.BaseDialog
import it.renvalor.qauthenticator.databinding.DialogFragmentContainerBinding
import it.renvalor.qauthenticator.ui.main.MainActivity

/**
 * Dialog that encapsulates other fragments (i.e. authentication fragment).
 */
class FragmentContainerDialog : BaseDialog() {

    private var _binding: DialogFragmentContainerBinding? = null
    /**
     * Assigned before show. A dialog that the system recreates (after a rotation or a process
     * restore) has none and closes itself.
     */
    lateinit var dialogCloseHandler: DialogCloseHandler

    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::dialogCloseHandler.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // Replace the fragment inside the dialog with the fragment passed by the parent
        childFragmentManager.beginTransaction().replace(binding.container.id, dialogCloseHandler.fragment).commit()
    }

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }


    override fun onCancel(dialog: DialogInterface) {
        // If the dialog is detached, this returns before super.onCancel.
        val activity: FragmentActivity = activity ?: return
        // The close handler only runs when the host is MainActivity.
        if (activity is MainActivity) {
            activity.infoNotificationOpened = null
            // Notify to the parent the dismiss of the dialog
            dialogCloseHandler.closeHandler()
        }
        super.onCancel(dialog)
    }

}
