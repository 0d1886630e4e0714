/*
 * Checks how the launch splash ends, with or without stored users and against the server the base
 * class starts, and how home then refreshes the push token for each stored user.
 */
package it.renvalor.qauthenticator

import com.google.firebase.messaging.FirebaseMessaging
import it.renvalor.qauthenticator.common.objects.AuthType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartJobTest : AppTest() {

    @Test
    fun withNoUserTheSplashEndsOnHome() {
        start()
        assertEquals("homeFragment", driver.destination)
    }

    @Test
    fun theSplashPingsTheStoredEnvironmentsAndSavesTheDisabledAuthTypes() {
        // With a stored user the splash pings its environment and stores the disabled auth types,
        // here only APP_TOTP_DEVICE.
        startServer()
        start { preferences.saveUser(user("U1")) }
        assertEquals("homeFragment", driver.destination)
        assertEquals(listOf(AuthType.APP_TOTP_DEVICE), preferences.disabledAuthType)
    }

    @Test
    fun aVersionTheServerRefusesEndsOnPreHomeWithItsErrorAndPopup() {
        // A lowest app version of 9.0 makes the server refuse this app's version, so the splash
        // stops on preHome with error code 471 and an Errore popup.
        startServer(lowestAppVersion = "9.0")
        start { preferences.saveUser(user("U1")) }
        assertEquals("preHomeFragment", driver.destination)
        val texts = driver.texts()
        assertTrue(texts.toString(), "Versione dell'app non più supportata: aggiornare l'app" in texts)
        assertTrue(texts.toString(), "Codice errore: 471" in texts)
        assertEquals("Errore", driver.alert()!!.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
    }

    @Test
    fun homeSendsANewPushTokenToEachUserAndDropsTheOnesTheServerRefuses() {
        startServer()
        // Lazy, so the device is registered inside the start block and the same user is compared
        // with storage afterwards.
        val known = lazy { registerDevice("REG-ROSSI") }
        start {
            known.value
            preferences.saveUser(user("U-unknown"))
        }
        driver.waitUntil("the token refresh") { preferences.tokenPush.isNotEmpty() }
        assertEquals(FirebaseMessaging.getInstance().token.result, preferences.tokenPush)
        // Only the registered user remains; the one the server doesn't know is dropped.
        assertEquals(listOf(known.value), preferences.users)
    }
}
