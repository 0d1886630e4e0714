/*
 * Shows an authorization push notification in a dialog and sends the user's accept or deny choice
 * to a server. The instance factory stores the message in the arguments, and onCreate reads it
 * back. Each onStart wires the buttons and the result observer, then fills in the title and body.
 * A button tap checks the message data, records the chosen action and calls the view model; its
 * result comes back through actionResult and ends in the SELECTED container or an error status.
 */
package it.renvalor.qauthenticator.ui.notification.auth

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.exceptions.NoDataFoundException
import it.renvalor.qauthenticator.common.exceptions.ZZException
import it.renvalor.qauthenticator.common.extensions.getLocalizedMessage
import it.renvalor.qauthenticator.common.fragment.LoadingDialog
import it.renvalor.qauthenticator.common.fragment.StatusFragmentType
import it.renvalor.qauthenticator.common.interfaces.NotificationMessageCompatible
import it.renvalor.qauthenticator.common.interfaces.ResultCompatible
import it.renvalor.qauthenticator.common.objects.NotificationAction
import it.renvalor.qauthenticator.common.objects.NotificationDataKey
import it.renvalor.qauthenticator.data.repository.authorization.model.Authorization
import it.renvalor.qauthenticator.databinding.DialogNotificationAuthBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthNotificationDialog : LoadingDialog(), ResultCompatible<Authorization> {

    /**
     * NOTIFICATION shows the title, body and buttons; SELECTED shows the outcome text.
     */
    enum class ContainerNotificationDialogType {
        NOTIFICATION, SELECTED
    }

    /**
     * Set in onCreateView; reading binding before that throws.
     */
    private var _binding: DialogNotificationAuthBinding? = null
    private val binding: DialogNotificationAuthBinding
        get() = _binding!!

    /**
     * Koin view model tied to this fragment, so a recreated dialog sees the same actionResult.
     */
    private val viewModel by viewModel<AuthNotificationViewModel>()

    /**
     * Stays null without arguments, and then handleNotificationData and handleAction do nothing.
     */
    private var message: NotificationMessageCompatible? = null
    /**
     * Set on each tap and restored in onCreate; onSuccess reads it to pick its text.
     */
    private lateinit var selectedAction: NotificationAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            message =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getParcelable overload is used; older releases fall
                    // back to the untyped call.
                    it.getParcelable(MESSAGE_KEY, NotificationMessageCompatible::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(MESSAGE_KEY)
                }
        }
        // A recreated dialog gets back the action whose result the view model still holds.
        savedInstanceState?.getString(ACTION_KEY)?.let { selectedAction = NotificationAction.valueOf(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check is needed because no action may have been tapped yet, and reading an unset
        // lateinit throws.
        if (::selectedAction.isInitialized) outState.putString(ACTION_KEY, selectedAction.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The LoadingDialog base builds the outer view; the layout passed to setContent is the
        // part bound here.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogNotificationAuthBinding.bind(setContent(R.layout.dialog_notification_auth))
        return view
    }

    override fun onStart() {
        super.onStart()
        // Listeners and the observer are set up first, then the notification text is shown and the
        // status set to LOADED.
        bindData()
        handleNotificationData()
    }

    override fun onSuccess(resultObject: Authorization) {
        // The result object is not read; only the stored action picks the text, so DENY gives the
        // deny_ok string.
        val stringAction = when (selectedAction) {
            NotificationAction.ACCEPT -> getString(R.string.dialog_notification_auth_accept_ok)
            NotificationAction.DENY -> getString(R.string.dialog_notification_auth_deny_ok)
        }
        changeContainer(ContainerNotificationDialogType.SELECTED, stringAction)
        setStatus(StatusFragmentType.LOADED)
    }

    /**
     * stringAction keeps its empty default for NOTIFICATION, which does not show it.
     */
    private fun changeContainer(
        type: ContainerNotificationDialogType,
        stringAction: String = "",
    ) {
        when (type) {
            ContainerNotificationDialogType.NOTIFICATION -> {
                binding.notificationContainer.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
            }

            ContainerNotificationDialogType.SELECTED -> {
                binding.notificationContainer.visibility = View.GONE
                binding.resultTV.text = stringAction
                binding.contentContainer.visibility = View.VISIBLE
                binding.resultMessageTV.visibility = View.GONE
            }

            else -> {} // Skip
        }
    }

    override fun onFailure(exception: Throwable) {
        // Only a ZZException supplies an error code; any other exception passes null.
        val code = (exception as? ZZException)?.code
        val message = exception.getLocalizedMessage(this.context)
        setErrorMessage(message, code)
        setStatus(StatusFragmentType.ERROR)
    }

    private fun handleNotificationData() {
        val message = message ?: return
        // A missing title or body falls back to a placeholder string instead of leaving the view
        // empty.
        val title = message.data[NotificationDataKey.TITLE.value] ?: getString(R.string.dialog_notification_auth_no_title)
        val body = message.data[NotificationDataKey.BODY.value] ?: getString(R.string.dialog_notification_auth_no_body)
        binding.notificationTitle.text = title
        binding.notificationMessage.text = body
        changeContainer(ContainerNotificationDialogType.NOTIFICATION)
        setStatus(StatusFragmentType.LOADED)
    }

    private fun bindData() {
        binding.authorizeButton.setOnClickListener { handleAction(NotificationAction.ACCEPT) }
        binding.denyButton.setOnClickListener { handleAction(NotificationAction.DENY) }
        // Replaces the last start's observer, so a result is handled once per start.
        viewModel.actionResult.removeObservers(viewLifecycleOwner)
        // A fresh lambda is registered on each start; removeObservers above clears the earlier
        // one.
        viewModel.actionResult.observe(viewLifecycleOwner, Observer { handleResult(it) })
    }

    private fun handleAction(action: NotificationAction) {
        val message = message ?: return
        // Loading status and the action are set before validation, so a missing key turns this
        // loading state into ERROR.
        setStatus(StatusFragmentType.LOADING)
        selectedAction = action
        // Set Token
        if (!message.data.containsKey(NotificationDataKey.TOKEN.value)) {
            onFailure(NoDataFoundException())
            return
        }
        // Read only after the key check above.
        val token = message.data[NotificationDataKey.TOKEN.value]!!
        // Set Backend
        if (!message.data.containsKey(NotificationDataKey.BASEURL.value)) {
            onFailure(NoDataFoundException())
            return
        }
        val baseUrl = message.data[NotificationDataKey.BASEURL.value]!!
        // Both accept and deny actions are required, else error
        if (!message.data.containsKey(NotificationDataKey.ACCEPT_ACTION.value) || !message.data.containsKey(
                NotificationDataKey.DENY_ACTION.value
            )
        ) {
            onFailure(NoDataFoundException())
            return
        }
        // Trust TLS
        var trustTLS = false
        if (message.data.containsKey(NotificationDataKey.TRUST_TLS.value)) {
            // String.toBoolean is true only for "true" in any letter case, so "TRUE" gives true
            // and "yes" or "1" give false.
            trustTLS = (message.data[NotificationDataKey.TRUST_TLS.value].toString()).toBoolean()
        }
        // Execute Action
        viewModel.executeAction(
            AuthNotificationActionModel(
                baseUrl = baseUrl,
                token = token,
                action = action,
                trustTLS = trustTLS
            )
        )
        // The buttons are hidden while the request runs, and contentContainer stays hidden until
        // onSuccess shows it.
        binding.notificationContainer.visibility = View.GONE
    }

    companion object {
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val ACTION_KEY = "ACTION_KEY"
        /**
         * Putting the message in arguments lets it survive dialog recreation, when onCreate reads
         * it again.
         */
        fun instance(message: NotificationMessageCompatible) =
            AuthNotificationDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(MESSAGE_KEY, message)
                }
            }
    }
}
