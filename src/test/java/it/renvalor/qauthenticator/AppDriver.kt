package it.renvalor.qauthenticator

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.PushDelivery
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * Does the host's part, as Android would: starts the manifest's launcher activity (Robolectric has
 * already created the manifest's Application), runs the main looper, delivers pushes to the
 * manifest's messaging service, and reads what the user sees. Used by the tests and AppLauncher.
 */
class AppDriver(prepare: (Application) -> Unit = {}) {
    val app: Application = RuntimeEnvironment.getApplication()
    private val controller = run {
        prepare(app)
        // The device's wall clock reads the real time (Robolectric's starts near 1970).
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        setProcessImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }
    val activity get() = controller.get() as AppCompatActivity

    val navController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The current destination's id name, e.g. "homeFragment". */
    val destination: String?
        get() = navController.currentDestination?.let { app.resources.getResourceEntryName(it.id) }

    fun idle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis / 10
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
    }

    /** Lets this much real time pass while it runs the main looper, whose clock keeps pace with it. */
    fun waitFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        var last = System.currentTimeMillis()
        while (last < end) {
            Thread.sleep(5)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        }
    }

    /** Runs the looper (and lets background work go on) until the condition holds. */
    fun waitUntil(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what\n${screen()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The splash's course: animations, the ping, then the next screen. */
    fun runSplash() = waitUntil("the end of the splash") { destination != "launchScreenFragment" }

    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { global ->
        global.viewRootNames.map { global.getRootView(it) }.filter { it.isShown }
    }

    /** The destination, then the texts shown in each window (activity, dialogs), and the last toast. */
    fun screen(): String = buildString {
        append("[").append(destination).append("]")
        windows().forEach { window -> texts(window).forEach { append("\n  ").append(it) } }
        ShadowToast.getTextOfLatestToast()?.let { append("\n  toast: ").append(it) }
        permissionRequest()?.let { append("\n  system: permission request ").append(it.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.joinToString()) }
    }

    fun texts(): List<String> = windows().flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The shown view with this id name, from the topmost window down. */
    fun view(idName: String): View {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return windows().reversed().firstNotNullOfOrNull { find(it, id) }
            ?: throw AssertionError("no view $idName shown\n${screen()}")
    }

    private fun find(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }

    fun click(idName: String) {
        view(idName).performClick()
        idle()
    }

    /** The alert on screen, if any. */
    fun alert(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    fun clickAlert(which: Int = AlertDialog.BUTTON_POSITIVE) {
        alert()!!.getButton(which).performClick()
        idle()
    }

    fun menu(idName: String) {
        shadowOf(activity).clickMenuItem(app.resources.getIdentifier(idName, "id", app.packageName))
        idle()
    }

    /** Delivers a push message as the push service would: to the service the manifest declares. */
    fun push(data: Map<String, String>, title: String? = null, body: String? = null) {
        PushDelivery.deliver(app, data, title, body)
        val intent = shadowOf(app).nextStartedService
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent)
            .create().startCommand(0, 1).destroy()
        idle()
    }

    /** The app's pending runtime permission request (the system's dialog), if any. */
    private fun permissionRequest() = shadowOf(activity).peekNextStartedActivityForResult()
        ?.takeIf { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS }

    /** Answers the pending permission request, as the user would in the system's dialog. */
    fun answerPermission(granted: Boolean) {
        val request = permissionRequest() ?: throw AssertionError("no permission request\n${screen()}")
        shadowOf(activity).nextStartedActivityForResult
        val names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (granted) shadowOf(app).grantPermissions(*names)
        val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        idle()
    }

    /** The user leaves the app (home button): the activity stops, the process goes to the background. */
    fun background() {
        controller.pause().stop()
        setProcessImportance(RunningAppProcessInfo.IMPORTANCE_CACHED)
        idle(1500)
    }

    /** The user comes back, by the launcher or by tapping a notification (its intent). */
    fun foreground(intent: Intent? = null) {
        setProcessImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        controller.restart()
        intent?.let { controller.newIntent(it) }
        controller.resume()
        idle()
    }

    /** The system recreates the activity, as after a rotation: its view models are kept, its fragments restored. */
    fun recreate() {
        controller.recreate()
        idle()
    }

    /** What the system reports of the app's process, as it would when the user comes and goes. */
    private fun setProcessImportance(importance: Int) {
        val process = RunningAppProcessInfo().apply {
            processName = app.packageName
            this.importance = importance
        }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
    }

    fun close() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    companion object {
        /** A PNG of a QR code holding the text, for the stand-in camera's camera.frames setting. */
        fun qrPng(text: String, file: File = File.createTempFile("qr-frame", ".png")): File {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
            val picture = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
                picture.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
            }
            ImageIO.write(picture, "png", file)
            return file
        }
    }
}
