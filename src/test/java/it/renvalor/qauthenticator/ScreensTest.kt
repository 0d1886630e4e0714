/*
 * Walks the home screen, the notification list and detail, the users dialog and the info dialog as
 * a user would, through the driver and preferences inherited from AppTest, and asserts both what
 * is shown and what is stored. Each test seeds stored notifications or users in the block it
 * passes to start, then clicks, searches, long-presses or pushes through the driver. It checks
 * texts, destinations, row backgrounds and colours. The helpers below build dated INFO
 * notifications and read the list rows that are laid out.
 */
package it.renvalor.qauthenticator

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.installations.FirebaseInstallations
import it.renvalor.qauthenticator.common.objects.EnvironmentType
import it.renvalor.qauthenticator.common.objects.NotificationMessage
import it.renvalor.qauthenticator.ui.info.InfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** On a tall phone, so that every row of the lists is laid out. */
@Config(qualifiers = "w400dp-h1600dp")
class ScreensTest : AppTest() {

    /**
     * The notification date as text, daysAgo whole days of 86_400_000 ms before now, with
     * milliseconds and a numeric zone offset; daysAgo = 3 goes back 259_200_000 ms. The Long
     * literal keeps the product from overflowing Int past 24 days (25 days is 2_160_000_000).
     */
    private fun isoDate(daysAgo: Int) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ITALY)
        .format(Date(System.currentTimeMillis() - daysAgo * 86_400_000L))

    /**
     * Stores an INFO notification whose data map repeats the title and body, derives the sender
     * from the id and carries mandatoryRead as the text true or false; read is passed straight
     * through as the last argument.
     */
    private fun saveInfo(id: String, read: Boolean, daysAgo: Int = 0, mandatory: Boolean = false) =
        preferences.saveInfoNotification(NotificationMessage("Titolo $id", "Testo $id", mutableMapOf(
            "type" to "INFO", "id" to id, "sender" to "Mittente $id", "title" to "Titolo $id", "body" to "Testo $id",
            "date" to isoDate(daysAgo), "mandatoryRead" to mandatory.toString()), read))

    /**
     * Only the rows the RecyclerView has laid out as children, in screen order; the tall-phone
     * qualifiers keep every stored item among them, so an index matches a list position.
     */
    private fun rows(): List<View> = (driver.view("recyclerView") as RecyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsTheUnreadCountAndItsButtonsLeadOn() {
        start {
            saveInfo("1", read = false)
            saveInfo("2", read = true)
            saveInfo("3", read = false)
        }
        // Two of the three seeded notifications are unread (1 and 3), so the badge reads 2.
        assertEquals("2", (driver.view("notificationBadge") as TextView).text)
        // On launch the app asks for the notification permission; answering it consumes the
        // pending request before the next clicks.
        assertTrue(driver.screen().contains("permission request ${Manifest.permission.POST_NOTIFICATIONS}"))
        driver.answerPermission(false)
        driver.click("otpButton")
        assertEquals("OTP non ancora implementato", ShadowToast.getTextOfLatestToast())
        driver.click("notificationButton")
        assertEquals("notificationListFragment", driver.destination)
        // Back from the list returns to home, where the QR button leads to the scanner.
        driver.activity.onBackPressedDispatcher.onBackPressed()
        driver.idle()
        driver.click("qrcodeButton")
        assertEquals("scannerFragment", driver.destination)
    }

    @Test
    fun aStoredUnreadMandatoryNotificationOpensOnHome() {
        // An unread notification marked mandatory is shown on home, body included, without any
        // click.
        start { saveInfo("5", read = false, mandatory = true) }
        assertTrue(driver.texts().contains("Testo 5"))
    }

    @Test
    fun theNotificationListShowsNewestFirstHighlightsUnreadAndSearches() {
        start {
            // Saved oldest first, so the expected newest-first order is the reverse of the saving
            // order.
            saveInfo("1", read = false, daysAgo = 3)
            saveInfo("2", read = true, daysAgo = 1)
            saveInfo("3", read = false)
        }
        driver.click("notificationButton")
        assertEquals(listOf("Titolo 3", "Titolo 2", "Titolo 1"), rows().map { it.text(R.id.titleTV) })
        val dates = rows().map { it.text(R.id.dateTV) }
        // Today's date reads Oggi, yesterday's Ieri, and anything older, such as 3 days ago, a
        // plain dd/MM/yyyy HH:mm stamp.
        assertTrue(dates.toString(), dates[0].startsWith("Oggi, ") && dates[1].startsWith("Ieri, ") && dates[2].matches(Regex("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d")))
        // The unread row has a background and the read one none; a read title is drawn in white.
        assertNotNull(rows()[0].background)
        assertNull(rows()[1].background)
        assertEquals(ContextCompat.getColor(driver.app, R.color.white), rows()[1].findViewById<TextView>(R.id.titleTV).currentTextColor)

        val search = driver.view("search_bar") as SearchView
        // The filter ignores case and matches the sender, since no title contains Mittente, so
        // MITTENTE 2 keeps only the second row.
        search.setQuery("MITTENTE 2", false)
        driver.idle()
        assertEquals(listOf("Titolo 2"), rows().map { it.text(R.id.titleTV) })
        // A query matching nothing empties the list and shows the empty-list text; clearing the
        // query brings all three rows back.
        search.setQuery("nessuno", false)
        driver.idle()
        assertTrue(rows().isEmpty())
        assertTrue("Nessun messaggio" in driver.texts())
        search.setQuery("", false)
        driver.idle()
        assertEquals(3, rows().size)
    }

    @Test
    fun aTappedNotificationOpensItsDetailAndClosingItMarksItRead() {
        start { saveInfo("1", read = false) }
        driver.click("notificationButton")
        // Opening the detail and closing it marks the stored notification read, so its row loses
        // the unread background.
        rows()[0].performClick()
        driver.idle()
        assertEquals("infoNotificationFragment", driver.destination)
        assertTrue(driver.texts().containsAll(listOf("Mittente 1", "Titolo 1", "Testo 1")))
        driver.click("closeButton")
        assertEquals("notificationListFragment", driver.destination)
        assertEquals(true, preferences.getInfoNotification("1")!!.read)
        assertNull(rows()[0].background)
    }

    @Test
    fun anEmptyNotificationListSaysSoAndANewInfoPushRefreshesIt() {
        start()
        driver.click("notificationButton")
        assertTrue("Nessun messaggio" in driver.texts())
        // A pushed INFO message while the list is open brings up a screen with a close button;
        // once that is closed, the list holds the new message.
        driver.push(mapOf("type" to "INFO", "id" to "9", "title" to "Titolo 9", "body" to "Testo 9"))
        driver.click("closeButton")
        assertEquals(listOf("Titolo 9"), rows().map { it.text(R.id.titleTV) })
    }

    @Test
    fun theUsersDialogListsDeletesAndAddsUsers() {
        start {
            // An empty caf is shown as a dash, and each row's background colour follows its
            // environment, TEST and PROD each having its own colour.
            preferences.saveUser(user("U1", EnvironmentType.TEST).copy(caf = ""))
            preferences.saveUser(user("U2", EnvironmentType.PROD))
        }
        driver.menu("users")
        val first = rows()[0]
        assertEquals(listOf("login.U1", "-", "Sede U1", "Ambiente U1"),
            listOf(R.id.userLogin, R.id.userCaf, R.id.userOffice, R.id.userEnvironment).map { first.text(it) })
        assertEquals(ContextCompat.getColor(driver.app, R.color.user_bg_color_dev_test), (first.background as ColorDrawable).color)
        assertEquals(ContextCompat.getColor(driver.app, R.color.user_bg_color_prod), (rows()[1].background as ColorDrawable).color)

        // Long-pressing a row shows its actions and hides those of the row pressed before, so
        // after both presses only the second row shows them.
        first.performLongClick()
        driver.idle()
        rows()[1].performLongClick()
        driver.idle()
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), rows().map { it.findViewById<View>(R.id.layoutUserActions).visibility })
        // Deleting asks for confirmation naming the login; confirming removes the user from
        // storage and from the list.
        rows()[1].findViewById<View>(R.id.userDelete).performClick()
        driver.idle()
        assertTrue("Vuoi eliminare l'utente login.U2?" in driver.texts())
        driver.clickAlert()
        assertEquals(listOf("login.U1"), preferences.users.map { it.login })
        assertEquals(listOf("login.U1"), rows().map { it.text(R.id.userLogin) })

        // The add button leads to the scanner and leaves no DialogFragment behind.
        driver.click("floating_add_button")
        assertEquals("scannerFragment", driver.destination)
        assertNull(driver.activity.supportFragmentManager.fragments.firstOrNull { it is androidx.fragment.app.DialogFragment })
    }

    @Test
    fun theUsersDialogWithNoUsersSaysSo() {
        start()
        driver.menu("users")
        assertTrue("Nessun utente" in driver.texts())
    }

    @Test
    fun theInfoDialogShowsTheDevice() {
        start()
        // The push token arrives in the background, so the dialog is opened only once the token is
        // stored.
        driver.waitUntil("the push token") { preferences.tokenPush.isNotEmpty() }
        driver.menu("info")
        val texts = driver.texts()
        // The dialog lists the installation id, the stored push token, the device model and brand,
        // the Android release, and 1.1.1.
        assertTrue(texts.toString(), texts.containsAll(listOf(FirebaseInstallations.getInstance().id.result, preferences.tokenPush,
            android.os.Build.MODEL, android.os.Build.BRAND, "Android ${android.os.Build.VERSION.RELEASE}", "1.1.1")))
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    fun onATabletDialogsTakeTheirPercentOfTheWidth() {
        start()
        driver.menu("info")
        val dialog = driver.activity.supportFragmentManager.fragments.filterIsInstance<InfoDialog>().single()
        // Screen width in pixels times percent_dialog_size over 100 with integer division, the
        // same arithmetic as setWidthPercent; e.g. 800 px at 75 gives 600.
        val expected = driver.app.resources.displayMetrics.widthPixels * driver.app.resources.getInteger(R.integer.percent_dialog_size) / 100
        assertEquals(expected, dialog.dialog!!.window!!.attributes.width)
    }
}
