/*
 * Hosts the app's only screen, which shows incoming notification messages as dialogs and offers
 * menu entries for the info and user list dialogs. Messages arrive either as extras on the
 * launching intent, which are stored until used, or through the shared NotificationEvent LiveData,
 * which bindData also feeds from the view model's mandatory-notification LiveData.
 * showNotificationData opens an auth dialog or an info dialog container depending on the message
 * type, unless a mandatory message is already pending or open. Closing an info dialog reports the
 * closed notification and reposts the next unread mandatory one, so this repeats until none
 * remain. Each path that opens a dialog first dismisses every open DialogFragment, so dialogs
 * replace each other rather than stack.
 */
package it.renvalor.qauthenticator.ui.main

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.alertdialog.ZZAlertDialog
import it.renvalor.qauthenticator.common.alertdialog.ZZAlertModel
import it.renvalor.qauthenticator.common.extensions.getID
import it.renvalor.qauthenticator.common.extensions.isMandatoryRead
import it.renvalor.qauthenticator.common.extensions.toNotificationMessage
import it.renvalor.qauthenticator.common.interfaces.NotificationDataCompatible
import it.renvalor.qauthenticator.common.interfaces.NotificationMessageCompatible
import it.renvalor.qauthenticator.common.interfaces.PopupMessageCompatible
import it.renvalor.qauthenticator.common.objects.NotificationDataKey
import it.renvalor.qauthenticator.common.objects.NotificationEvent
import it.renvalor.qauthenticator.common.objects.NotificationType
import it.renvalor.qauthenticator.common.objects.PopupEvent
import it.renvalor.qauthenticator.common.utility.NotificationHelper
import it.renvalor.qauthenticator.ui.info.InfoDialog
import it.renvalor.qauthenticator.ui.notification.auth.AuthNotificationDialog
import it.renvalor.qauthenticator.ui.notification.info.DialogCloseHandler
import it.renvalor.qauthenticator.ui.notification.info.FragmentContainerDialog
import it.renvalor.qauthenticator.ui.notification.info.InfoNotificationFragment
import it.renvalor.qauthenticator.ui.userlist.UserListDialog

/**
 * MainActivity dell'app, dove viene instanziato il layout della ui, oltre a funzioni helper per la ui.
 *
 */
class MainActivity : AppCompatActivity(), NotificationDataCompatible {

    private val viewModel by viewModel<MainViewModel>()

    private var notificationExtras: Bundle? = null

    var infoNotificationOpened: NotificationMessageCompatible? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // An instance that is not the root of its task closes at once, so only the root instance
        // observes events and shows dialogs.
        if (!isTaskRoot) {
            finish()
            return
        }

        setContentView(R.layout.activity_main)
        NotificationHelper.createNotificationChannel(applicationContext,
            getSystemService(android.app.Service.NOTIFICATION_SERVICE) as NotificationManager)
        // The launch extras are kept so that showNotificationData can fall back to them when it is
        // called with a null message.
        getNotificationExtras(this.intent)
        this.bindData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent.flags in isMandatoryNotificationAlreadyShown see
        // the newest intent rather than the one that created the activity.
        setIntent(intent)
        getNotificationExtras(intent)
    }

    /**
     * notificationExtras is only overwritten when the intent carries extras, so an intent without
     * extras leaves earlier unused extras in place.
     */
    private fun getNotificationExtras(intent: Intent?) {
        intent?.let {
            it.extras?.let { extras ->
                notificationExtras = extras
            }
        }
    }

    /**
     * Funzione chiamata durante l'instanziamento del menu.
     *
     * @param menu Menu instanziato.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Funzione chiamata alla selezione di una voce del menu.
     *
     * @param item Elemento del menu selezionato.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle item selection
        return when (item.itemId) {
            R.id.info -> {
                loadInfoFragment()
                true
            }

            R.id.users -> {
                showUserListDialog()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Funzione dedicata al bind dei dati presenti nel view model che sono interessati dalla ui.
     *
     */
    private fun bindData() {
        // Every message posted on the shared channel goes through showNotificationData, and the
        // observer is tied to this activity's lifecycle.
        NotificationEvent.notificationEvent.observe(this) {

            this.showNotificationData(it)
        }

        PopupEvent.popupEvent.observe(this) {
            showPopupAlert(it)
        }

        viewModel.mandatoryInfoNotification.observe(this) {
            // The mandatory message is reposted on the shared channel so it takes the same
            // showNotificationData path as any other message.
            NotificationEvent.notificationEvent.postValue(it)
        }
    }

    /**
     * Funzione dedicata al caricamento della pagina di informazioni dell'app.
     *
     */
    private fun loadInfoFragment() {
        dismissAllDialogs()
        InfoDialog().show(supportFragmentManager, "TAG")
    }

    override fun showNotificationData(message: NotificationMessageCompatible?) {

        // An explicit message takes priority; a null one falls back to the stored launch extras.
        val messageFound = message ?: notificationExtras?.toNotificationMessage()

        messageFound?.let { msg ->

            (msg.data[NotificationDataKey.TITLE.value] ?: return)
            (msg.data[NotificationDataKey.BODY.value] ?: return)

            // A missing type is treated as AUTH. A name that is not a NotificationType shows
            // nothing.
            val notificationType = (msg.data[NotificationDataKey.TYPE.value]?.let { value ->
                NotificationType.values().firstOrNull { it.name == value } ?: return

            }) ?: NotificationType.AUTH

            // If a mandatory message is pending or open, nothing new is opened and the current
            // dialogs stay up. The extras are still cleared below, so this message is dropped.
            if (!isMandatoryNotificationAlreadyShown()) {

                dismissAllDialogs()

                if (notificationType == NotificationType.AUTH) {
                    this.openAuthNotification(msg)
                }
                else {
                    this.openInfoNotification(msg)
                }
            }

            // This runs for every message that has both a title and a body, whether or not it was
            // shown. Messages without them return early and leave the extras in place.
            notificationExtras = null
        }
    }

    private fun isMandatoryNotificationAlreadyShown(): Boolean {

        // With extras and neither flag set, the result is whether preferences hold an unread
        // mandatory message. Otherwise it is whether the open info message is itself mandatory,
        // which is false when none is open.
        val resetTask = intent.flags and Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED != 0
        val fromHistory = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0

        return if (notificationExtras != null && !resetTask && !fromHistory) {
            viewModel.checkMandatoryNotification() != null
        } else {
            infoNotificationOpened?.data?.isMandatoryRead() ?: false
        }
    }

    private fun openAuthNotification(innerMessage: NotificationMessageCompatible) {

        val fragment = AuthNotificationDialog.instance(innerMessage)
        fragment.show(supportFragmentManager, "TAG")
    }

    private fun openInfoNotification(innerMessage: NotificationMessageCompatible) {

        val container = FragmentContainerDialog()

        // Both the fragment's own close action and the container's close handler call this lambda.
        val closeHandler: () -> Unit = {

            val notification = viewModel.getInfoNotification(innerMessage.data.getID())
            notification?.let {
                NotificationEvent.closedInfoNotificationEvent.postValue(it)
            }

            infoNotificationOpened?.let {
                container.dismiss()
                infoNotificationOpened = null

                // The next unread mandatory message goes through the view model LiveData to
                // bindData's observer, which opens it. This repeats until preferences report none.
                val mandatoryNotification = viewModel.checkMandatoryNotification()
                mandatoryNotification?.let { mandatory ->
                    viewModel.mandatoryInfoNotification.postValue(mandatory)
                }
            }
        }

        val notificationFragment =
            InfoNotificationFragment.instance(innerMessage).apply {

                this.closeHandler = { closeHandler() }
            }

        val handler = DialogCloseHandler(notificationFragment) { closeHandler() }
        // A mandatory message cannot be dismissed with back or an outside touch; it only closes
        // through the close handler.
        container.isCancelable = !innerMessage.data.isMandatoryRead()
        container.dialogCloseHandler = handler

        container.show(supportFragmentManager, "TAG")
        // Setting this after show lets the close handler and isMandatoryNotificationAlreadyShown
        // treat this message as open.
        infoNotificationOpened = innerMessage
    }

    override fun onCloseNotification() {
        viewModel.checkMandatoryNotification()
    }

    private fun showUserListDialog() {
        dismissAllDialogs()
        UserListDialog().show(supportFragmentManager, "TAG")
    }

    private fun dismissAllDialogs() {

        this.supportFragmentManager.fragments.forEach { fragment ->

            if (fragment is DialogFragment) {
                // Allowing state loss avoids an exception when state has already been saved.
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    private fun showPopupAlert(message: PopupMessageCompatible) {

        // A null title falls back to the fixed text "Errore".
        val alertModel = ZZAlertModel(message.title ?: "Errore",
            message.message, false, getString(R.string.ok_button))

        val alertDialog = ZZAlertDialog(this, alertModel)
        alertDialog.show({
            // Do nothing
        })
    }
}
