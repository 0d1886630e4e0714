package it.renvalor.qauthenticator

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private lateinit var driver: AppDriver

    @After
    fun tearDown() = driver.close()

    @Test
    fun withNoUserTheSplashEndsOnHome() {
        driver = AppDriver()
        driver.runSplash()
        assertEquals("homeFragment", driver.destination)
    }
}
