/*
 * Base class for app-level tests. A test may call startServer to serve a JSON data file on a local
 * port, then start to launch the app through AppDriver and wait out its splash; tearDown closes
 * both. Call startServer before start, user or registerDevice, because baseUrl stays empty until
 * then.
 */
package it.renvalor.qauthenticator

import com.google.firebase.installations.FirebaseInstallations
import it.renvalor.qauthenticator.common.managers.SharedPreferencesManager
import it.renvalor.qauthenticator.common.objects.EnvironmentType
import it.renvalor.qauthenticator.common.objects.SharedPreferencesKeys
import it.renvalor.qauthenticator.data.repository.model.User
import it.renvalor.qauthenticator.data.repository.registration.RegistrationRepository
import it.renvalor.qauthenticator.data.repository.registration.model.RegistrationInput
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import qrts.QrtsServer
import java.io.File
import java.io.StringReader

/** Starts the app from its launcher, with the authentication server stand-in on a free port. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var driver: AppDriver
    private var server: QrtsServer? = null
    var baseUrl = ""

    val preferences by lazy { SharedPreferencesManager(RuntimeEnvironment.getApplication()) }

    fun startServer(lowestAppVersion: String = "1.0.0"): QrtsServer {
        // Every quoted "1.0.0" in the data becomes lowestAppVersion, so a test can raise it.
        val data = File("stubs/server/qrts-data.json").readText().replace("\"1.0.0\"", "\"$lowestAppVersion\"")
        return QrtsServer(StringReader(data)).also {
            baseUrl = "http://localhost:${it.start(0)}/qrts"
            server = it
        }
    }

    fun start(prepare: () -> Unit = {}) {
        // prepare runs before the launcher activity starts, so preferences it writes are there
        // when the app first reads them.
        driver = AppDriver { prepare() }
        driver.runSplash()
    }

    /**
     * url defaults to baseUrl as it is at call time.
     */
    fun user(uid: String, type: EnvironmentType = EnvironmentType.PROD, url: String = baseUrl) =
        User(uid, "login.$uid", "CAF $uid", "Sede $uid", url, "Ambiente $uid", type, false)

    /** Registers this device with the server through the app's repository, as a past registration would have. */
    fun registerDevice(registrationID: String): User {
        val deviceID = FirebaseInstallations.getInstance().id.result
        val registration = runBlocking {
            // getOrThrow makes a failed registration fail the test at once.
            RegistrationRepository().registerUser(baseUrl, RegistrationInput(registrationID, "token", false, deviceID, "Test", "ANDROID"))
        }.getOrThrow()
        // Stores the device id and user where the app looks for a past registration.
        preferences.saveString(SharedPreferencesKeys.DEVICE_ID.value, deviceID)
        preferences.saveUser(registration.user)
        return registration.user
    }

    @After
    fun tearDown() {
        // The guard covers tests that fail before start was called.
        if (::driver.isInitialized) driver.close()
        server?.stop()
    }
}
