/*
 * Tests push handling end to end. INFO messages are stored in preferences. In the foreground they
 * open a FragmentContainerDialog; in the background they post a tray notification. AUTH messages
 * open a dialog whose buttons send the answer to the server, checked through server.pushAnswers.
 */
package it.renvalor.qauthenticator

import android.app.NotificationManager
import android.content.Context
import android.view.View
import it.renvalor.qauthenticator.ui.notification.info.FragmentContainerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PushJobsTest : AppTest() {

    /**
     * Dated now, so the dialog shows the date as "Oggi, …".
     */
    private val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ITALY).format(Date())

    /**
     * mandatoryRead travels as the text "true" or "false", like every push value.
     */
    private fun info(id: String, mandatory: Boolean = false) = mapOf(
        "type" to "INFO", "id" to id, "sender" to "Ufficio $id", "title" to "Avviso $id", "body" to "Testo $id",
        "date" to now, "mandatoryRead" to mandatory.toString())

    /**
     * Drops the named keys; for example auth("token") has no token entry.
     */
    private fun auth(vararg leaveOut: String) = mapOf(
        "type" to "AUTH", "title" to "Accesso", "body" to "Richiesta da PC", "token" to "AUTH-0002", "base-url" to baseUrl,
        "action-accept" to "/autentica-notification-accept", "action-deny" to "/autentica-notification-deny",
        "trust-tls" to "false") - leaveOut.toSet()

    /**
     * A getter, since driver is only assigned once start runs.
     */
    private val notificationManager
        get() = shadowOf(driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Null when no dialog is open, or more than one.
     */
    private fun containerDialog() =
        driver.activity.supportFragmentManager.fragments.filterIsInstance<FragmentContainerDialog>().singleOrNull()

    @Test
    fun anInfoMessageInTheForegroundIsStoredUnreadAndOpensAtOnce() {
        start()
        driver.push(info("1"))
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ufficio 1", "Avviso 1", "Testo 1")))
        assertTrue(texts.toString(), texts.any { it.startsWith("Oggi, ") })
        // In the foreground the message is stored unread and posts no tray notification.
        assertEquals(false, preferences.getInfoNotification("1")!!.read)
        assertTrue(notificationManager.allNotifications.isEmpty())

        driver.click("closeButton")
        assertNull(containerDialog())
        // Closing marks it read and hides the badge.
        assertEquals(true, preferences.getInfoNotification("1")!!.read)
        assertEquals(View.INVISIBLE, driver.activity.findViewById<View>(R.id.notificationBadge).visibility)
    }

    @Test
    fun atMostTenInfoMessagesAreKeptDroppingTheOldest() {
        start()
        (1..11).forEach { driver.push(info("$it")) }
        // Eleven pushes keep ids 11 down to 2, newest first; "1" is dropped.
        assertEquals((11 downTo 2).map { "$it" }, preferences.getInfoNotificationList().map { it.data["id"] })
    }

    @Test
    fun anInfoMessageInTheBackgroundGoesToTheTrayAndItsTapOpensItOnce() {
        start()
        driver.background()
        driver.push(info("7"))
        // The notification id is the message id, 7.
        val notification = notificationManager.getNotification(7)
        assertEquals("Avviso 7", shadowOf(notification).contentTitle)
        assertNull(containerDialog())

        // Tapping the notification delivers its saved intent as the activity comes back.
        driver.foreground(shadowOf(notification.contentIntent).savedIntent)
        assertTrue(driver.texts().contains("Testo 7"))
        driver.click("closeButton")
        // Coming back by the launcher after reading must not reopen it.
        driver.background()
        driver.foreground()
        assertNull(containerDialog())

        driver.background()
        val shown = notificationManager.allNotifications.size
        // A message without an id still posts its own notification.
        driver.push(info("8") - "id")
        assertEquals(shown + 1, notificationManager.allNotifications.size)
    }

    @Test
    fun aMandatoryMessageCantBeCancelledAndTheNextUnreadOneFollows() {
        start()
        driver.push(info("1", mandatory = true))
        driver.push(info("2", mandatory = true))
        // Both are mandatory: the dialog refuses back, and only the first is shown.
        assertFalse(containerDialog()!!.isCancelable)
        driver.activity.onBackPressedDispatcher.onBackPressed()
        driver.idle()
        assertTrue(driver.texts().contains("Testo 1"))
        assertFalse(driver.texts().contains("Testo 2"))
        // The open message survives recreation.
        driver.recreate()
        assertTrue(driver.texts().contains("Testo 1"))

        // Reading the first brings up the next unread one.
        driver.click("closeButton")
        assertTrue(driver.texts().toString(), driver.texts().contains("Testo 2"))
    }

    @Test
    fun aMandatoryMessageReceivedInTheBackgroundOpensWhenTheAppComesBack() {
        start()
        driver.background()
        driver.push(info("3", mandatory = true))
        driver.foreground()
        assertTrue(driver.texts().contains("Testo 3"))
    }

    @Test
    fun anAuthMessageOpensTheDialogAndAuthorizeSendsTheAnswerOnce() {
        val server = startServer()
        // Registration happens in prepare, so the user exists before the app starts.
        start { registerDevice("REG-ROSSI") }
        driver.push(auth())
        assertTrue(driver.texts().containsAll(listOf("Accesso", "Richiesta da PC")))
        val authorize = driver.view("authorizeButton")
        // The double click must still give exactly one answer, asserted below.
        authorize.performClick()
        authorize.performClick()
        driver.waitUntil("the answer") { "Accesso autorizzato" in driver.texts() }
        // The result text survives recreation.
        driver.recreate()
        assertTrue("Accesso autorizzato" in driver.texts())
        assertEquals(listOf("ACCEPT AUTH-0002"), server.pushAnswers)
    }

    @Test
    fun denySendsTheDenial() {
        val server = startServer()
        start { registerDevice("REG-ROSSI") }
        driver.push(auth())
        driver.click("denyButton")
        driver.waitUntil("the answer") { "Accesso negato" in driver.texts() }
        assertEquals(listOf("DENY AUTH-0002"), server.pushAnswers)
    }

    @Test
    fun aMessageOfAnUnknownTypeOpensNothing() {
        start()
        driver.push(mapOf("type" to "PROMO", "title" to "Promo", "body" to "Offerta"))
        // An unknown type shows nothing.
        assertFalse("Offerta" in driver.texts())
    }

    @Test
    fun anAuthMessageMissingItsTokenBaseUrlOrActionsShowsTheErrorState() {
        startServer()
        start()
        // Each missing key alone must lead to the error state after authorize.
        listOf("token", "base-url", "action-deny").forEach { missing ->
            driver.push(auth(missing))
            driver.click("authorizeButton")
            assertTrue(missing, "No Data found" in driver.texts())
        }
    }
}
