/*
 * Shows one notification message in a dialog layout inside a loading container and closes it on
 * request. onCreate reads the message and, when present, a close callback from the arguments;
 * onCreateView binds the layout; onStart fills sender, title, body and date and marks the view as
 * loaded. Pressing close records the message ID as read through the view model, then runs the
 * callback.
 */
package it.renvalor.qauthenticator.ui.notification.info

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.extensions.getID
import it.renvalor.qauthenticator.common.fragment.LoadingFragment
import it.renvalor.qauthenticator.common.fragment.StatusFragmentType
import it.renvalor.qauthenticator.common.interfaces.CloseHandlerCompatible
import it.renvalor.qauthenticator.common.interfaces.NotificationMessageCompatible
import it.renvalor.qauthenticator.common.objects.NotificationDataKey
import it.renvalor.qauthenticator.common.objects.TrackedReference
import it.renvalor.qauthenticator.common.utility.ZZDateUtility
import it.renvalor.qauthenticator.databinding.DialogNotificationInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfoNotificationFragment : LoadingFragment() {

    /**
     * Set in onCreateView; binding throws if read before that.
     */
    private var _binding: DialogNotificationInfoBinding? = null

    private var message: NotificationMessageCompatible? = null

    /**
     * Public so a caller can assign it directly, which is needed when the arguments carry no
     * CLOSURE_KEY, as with instance(); reading it unassigned throws.
     */
    lateinit var closeHandler: () -> Unit

    private val viewModel: InfoNotificationViewModel by viewModel()
    private val binding: DialogNotificationInfoBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed getParcelable, older versions the deprecated untyped one
        // plus a cast.
        arguments?.let {
            message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(MESSAGE_KEY, NotificationMessageCompatible::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(MESSAGE_KEY) as NotificationMessageCompatible?
            }

            val trackedReferenceCompatible = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(CLOSURE_KEY, TrackedReference::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(CLOSURE_KEY) as? TrackedReference?
            }
            // Requires the tracked object to be CloseHandlerCompatible with a non-null handler,
            // since the !! rejects anything else.
            trackedReferenceCompatible?.let { trackedReference ->
                closeHandler = (trackedReference.get as? CloseHandlerCompatible)?.closeHandler!!
                // Runs only after the handler has been read from get.
                trackedReference.removeStrongReference()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val loaderRoot = super.onCreateView(inflater, container, savedInstanceState)
        // The layout view comes from setContent, but the root from super is returned, so the
        // loading container stays the fragment's root.
        _binding = DialogNotificationInfoBinding.bind(setContent(R.layout.dialog_notification_info))
        return loaderRoot
    }

    override fun onStart() {
        super.onStart()

        bindData()
        handleNotificationData()

        // Set only after the text is filled, so the content shows complete.
        setStatus(StatusFragmentType.LOADED)
    }

    private fun bindData() {
        binding.closeButton.setOnClickListener {
            // With no message, a click neither marks anything read nor closes.
            val notificationData = message ?: return@setOnClickListener

            viewModel.markInfoNotificationAsRead(notificationData.data.getID())
            closeHandler()
        }
    }

    private fun handleNotificationData() {
        val notificationData = message ?: return

        // Missing keys fall back to placeholder strings.
        val sender = notificationData.data[NotificationDataKey.SENDER.value] ?: getString(R.string.dialog_notification_info_no_sender)
        val title = notificationData.data[NotificationDataKey.TITLE.value] ?: getString(R.string.dialog_notification_info_no_title)
        val body = notificationData.data[NotificationDataKey.BODY.value] ?: getString(R.string.dialog_notification_info_no_body)
        // A missing date key passes null to the date formatter.
        val date = ZZDateUtility.dateForInfoNotification(notificationData.data[NotificationDataKey.DATE.value], requireContext())

        binding.notificationSender.text = sender
        binding.notificationTitle.text = title
        binding.notificationBody.text = body
        binding.notificationDate.text = date
    }

    companion object {
        const val MESSAGE_KEY = "MESSAGE_KEY"
        const val CLOSURE_KEY = "CLOSURE_KEY"

        /**
         * Only the message is put in the arguments, so closeHandler must be assigned separately.
         */
        fun instance(message: NotificationMessageCompatible): InfoNotificationFragment {
            return InfoNotificationFragment().apply {
                arguments = bundleOf(MESSAGE_KEY to message)
            }
        }
    }
}
