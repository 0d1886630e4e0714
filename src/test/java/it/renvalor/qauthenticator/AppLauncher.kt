package it.renvalor.qauthenticator

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as the device would (the host is Robolectric): the manifest's Application and
 * launcher activity, the splash's course, then prints the screen the user sees. Not part of the
 * test suite; the README gives the command.
 *
 * -Dlauncher.steps="step;step;..." goes on as a user would, printing the screen after each step:
 *   click:<view id>  menu:<item id>  alert:ok|cancel  back  wait:<ms> (real time)
 *   permission:grant|deny (answers the last permission request)
 *   push:<key>=<value>,<key>=<value>,... (delivered as the push service would)
 *   qr:<text> (points the stand-in camera, camera.frames, at a QR code of the text)
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        val driver = AppDriver()
        try {
            driver.runSplash()
            println(driver.screen())
            System.getProperty("launcher.steps").orEmpty().split(";").filter { it.isNotBlank() }.forEach { step ->
                val (verb, argument) = (step.trim().split(":", limit = 2) + "").take(2)
                when (verb) {
                    "click" -> driver.click(argument)
                    "menu" -> driver.menu(argument)
                    "alert" -> driver.clickAlert(if (argument == "cancel") -2 else -1)
                    "back" -> driver.activity.onBackPressedDispatcher.onBackPressed()
                    "wait" -> driver.waitFor(argument.toLong())
                    "permission" -> driver.answerPermission(argument == "grant")
                    "push" -> driver.push(argument.split(",").associate { it.substringBefore("=") to it.substringAfter("=") })
                    "qr" -> System.setProperty("camera.frames", AppDriver.qrPng(argument).path)
                    else -> throw IllegalArgumentException("unknown step: $step")
                }
                driver.idle(2000)
                shadowOf(Looper.getMainLooper()).idle()
                println("\n> $step\n" + driver.screen())
            }
        } finally {
            driver.close()
        }
    }
}
