/*
 * Tests QR scanning end to end. A test sets ProcessCameraProvider.FRAMES_PROPERTY to a PNG made by
 * AppDriver.qrPng, then scan opens the scanner from Home. Registration and authorization codes are
 * then checked against the local server, the screen and the stored preferences.
 */
package it.renvalor.qauthenticator

import androidx.camera.lifecycle.ProcessCameraProvider
import it.renvalor.qauthenticator.common.objects.SharedPreferencesKeys
import it.renvalor.qauthenticator.ui.registration.RegistrationModel
import it.renvalor.qauthenticator.ui.registration.RegistrationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast

class ScannerJobsTest : AppTest() {

    /**
     * For example, qr("/registra", "\"token\":\"X\"") gives
     * {"base-url":"<baseUrl>","action":"/registra","token":"X"}; call it after startServer.
     */
    private fun qr(action: String, vararg fields: String) =
        """{"base-url":"$baseUrl","action":"$action"${fields.joinToString("") { ",$it" }}}"""

    /** Points the camera at the code, opens the scanner from Home and grants the camera. */
    private fun scan(code: String) {
        // The frames property is set before the scanner opens, so the camera reads this code.
        System.setProperty(ProcessCameraProvider.FRAMES_PROPERTY, AppDriver.qrPng(code).path)
        // The first answer grants the request pending after start. The second grants the camera
        // request that opening the scanner makes.
        driver.answerPermission(true)
        driver.click("qrcodeButton")
        driver.answerPermission(true)
    }

    private fun waitForText(text: String) = driver.waitUntil(text) { text in driver.texts() }

    @After
    fun noFrames() {
        // Cleared so one test's frames don't reach the next.
        System.clearProperty(ProcessCameraProvider.FRAMES_PROPERTY)
    }

    @Test
    fun aRegistrationCodeRegistersTheDevice() {
        startServer()
        start()
        // "trust-tls":true must end up in the stored user's trustTLS.
        scan(qr("/registra", "\"UIDRegistrazione\":\"REG-ROSSI\"", "\"trust-tls\":true"))
        waitForText("Registrazione completata")
        assertEquals("registrationFragment", driver.destination)
        val user = preferences.users.single()
        assertEquals("mario.rossi", user.login)
        assertEquals(baseUrl, user.environmentUrl)
        assertEquals(true, user.trustTLS)
        // Registration also stores device info and a non-empty device id.
        assertTrue(preferences.getString(SharedPreferencesKeys.DEVICE_INFO.value)!!.contains(" / Android "))
        assertTrue(preferences.getString(SharedPreferencesKeys.DEVICE_ID.value)!!.isNotEmpty())
    }

    @Test
    fun aRegistrationTheServerRefusesShowsItsErrorAndCode() {
        startServer()
        start()
        // An unknown registration code shows the server's message and code 404, and saves no user.
        scan(qr("/registra", "\"UIDRegistrazione\":\"REG-UNKNOWN\""))
        waitForText("Codice di registrazione non valido o già usato")
        assertTrue("Codice errore: 404" in driver.texts())
        assertTrue(preferences.users.isEmpty())
    }

    @Test
    fun withoutAPushTokenRegistrationFailsBeforeCallingTheServer() {
        start()
        // An empty push token must stop registration before any call, so the unreachable URL is
        // never used.
        preferences.tokenPush = ""
        // Takes the view model from Koin and calls register directly, without a scan.
        val viewModel = GlobalContext.get().get<RegistrationViewModel>()
        viewModel.register(RegistrationModel("http://localhost:1/none", "REG-ROSSI", false))
        driver.idle()
        assertEquals("Il token delle notifiche non è presente. Impossibile continuare.",
            viewModel.registrationResult.value!!.exceptionOrNull()!!.message)
    }

    @Test
    fun anAuthorizationCodeOnARegisteredDeviceAuthorizesTheLogin() {
        startServer()
        // A registered user is needed for authorization codes.
        start { registerDevice("REG-BIANCHI") }
        scan(qr("/autentica-qrcode", "\"token\":\"AUTH-0001\""))
        waitForText("Autorizzazione completata")
        assertEquals("authenticationFragment", driver.destination)
    }

    @Test
    fun anAuthorizationTokenTheServerRefusesShowsItsError() {
        startServer()
        start { registerDevice("REG-BIANCHI") }
        scan(qr("/autentica-qrcode", "\"token\":\"AUTH-9999\""))
        waitForText("Richiesta di autorizzazione non valida o scaduta")
        assertTrue("Codice errore: 404" in driver.texts())
    }

    @Test
    fun anAuthorizationCodeWithoutARegisteredDeviceShowsTheNoUserAlert() {
        // Without a registered user the alert appears and the scanner stays open.
        start()
        scan(qr("/autentica-qrcode", "\"token\":\"AUTH-0001\""))
        driver.waitUntil("the alert") { driver.alert() != null }
        assertTrue(driver.texts().any { it.startsWith("Nessun utente registrato") })
        assertEquals("scannerFragment", driver.destination)
    }

    @Test
    fun codesWithoutAKnownActionShowTheWrongActionAlertAndScanningGoesOn() {
        start()
        // Text that is not JSON counts as a code without a valid action.
        scan("not json at all")
        driver.waitUntil("the alert") { driver.alert() != null }
        assertTrue("Il QR code letto non contiene un'azione valida." in driver.texts())
        // The next frames are set before the alert is dismissed, so the reopened scanner reads a
        // code with an unknown action.
        System.setProperty(ProcessCameraProvider.FRAMES_PROPERTY, AppDriver.qrPng(qr("/unknown")).path)
        driver.clickAlert()
        driver.activity.onBackPressedDispatcher.onBackPressed()
        driver.idle()
        driver.click("qrcodeButton")
        driver.waitUntil("the alert again") { driver.alert() != null }
        assertTrue("Il QR code letto non contiene un'azione valida." in driver.texts())
        // Then a code holding only a blank, which must raise the alert again.
        System.setProperty(ProcessCameraProvider.FRAMES_PROPERTY, AppDriver.qrPng(" ").path)
        driver.clickAlert()
        driver.activity.onBackPressedDispatcher.onBackPressed()
        driver.idle()
        driver.click("qrcodeButton")
        driver.waitUntil("the alert for an empty code") { driver.alert() != null }
    }

    @Test
    fun refusingTheCameraShowsItsToast() {
        start()
        driver.answerPermission(true)
        driver.click("qrcodeButton")
        // Denying the camera shows the toast.
        driver.answerPermission(false)
        assertEquals("PERMESSO FOTOCAMERA NEGATO", ShadowToast.getTextOfLatestToast())
    }
}
