/*
 * Declares Koin singletons for preferences access and device information; each is built on first
 * request and then shared.
 */
package it.renvalor.qauthenticator.common

import android.content.Context
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.managers.SharedPreferencesManager
import it.renvalor.qauthenticator.data.repository.infodevice.FirebaseInfoDevice
import it.renvalor.qauthenticator.data.repository.infodevice.IInfoDeviceRepository
import org.koin.dsl.module

val coreModule = module {
    single<ISharedPreferencesManager>{
        // Needs the Context registered by androidContext at startup.
        SharedPreferencesManager(get<Context>())
    }

    single<IInfoDeviceRepository>{
        FirebaseInfoDevice()
    }
}
