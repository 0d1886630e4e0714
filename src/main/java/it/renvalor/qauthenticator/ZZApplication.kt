/*
 * Starts Koin when the application process creates its Application, registering the presentation,
 * core and data modules with logging turned off.
 */
package it.renvalor.qauthenticator

import android.app.Application
import it.renvalor.qauthenticator.common.coreModule
import it.renvalor.qauthenticator.common.dataModule
import it.renvalor.qauthenticator.common.presentationModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class ZZApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidLogger(Level.NONE)
            // Binds this Application as the Context that coreModule's get<Context>() resolves.
            androidContext(this@ZZApplication)
            modules(presentationModule, coreModule, dataModule)
        }
    }
}
