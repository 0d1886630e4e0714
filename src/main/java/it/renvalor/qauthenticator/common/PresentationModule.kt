/*
 * Declares a Koin module that tells the container how to build each screen's view model. Every
 * entry is a factory, so each request for a view model gets a new instance. The container resolves
 * each get() argument from definitions in the loaded modules.
 */
package it.renvalor.qauthenticator.common

import it.renvalor.qauthenticator.ui.authentication.AuthenticationViewModel
import it.renvalor.qauthenticator.ui.home.HomeViewModel
import it.renvalor.qauthenticator.ui.info.InfoViewModel
import it.renvalor.qauthenticator.ui.launchscreen.LaunchScreenViewModel
import it.renvalor.qauthenticator.ui.main.MainViewModel
import it.renvalor.qauthenticator.ui.notification.auth.AuthNotificationViewModel
import it.renvalor.qauthenticator.ui.notification.info.InfoNotificationViewModel
import it.renvalor.qauthenticator.ui.notificationlist.NotificationListViewModel
import it.renvalor.qauthenticator.ui.prehome.PreHomeViewModel
import it.renvalor.qauthenticator.ui.registration.RegistrationViewModel
import it.renvalor.qauthenticator.ui.scanner.ScannerViewModel
import it.renvalor.qauthenticator.ui.userlist.UserListViewModel

import org.koin.dsl.module

/*
 * Presentation Layer
 */

val presentationModule = module {

    // No arguments, so building this view model needs no other definitions.
    factory { PreHomeViewModel() }
    // Each get() is matched to its constructor parameter's type. If no definition for that type is
    // loaded, Koin fails when this view model is requested, not when the module loads.
    factory { HomeViewModel(get(), get(), get()) }
    factory { LaunchScreenViewModel(get(), get(), get()) }
    factory { ScannerViewModel(get()) }
    factory { RegistrationViewModel(get(), get(), get()) }
    factory { AuthenticationViewModel(get(), get(), get()) }
    factory { InfoViewModel(get(), get()) }
    factory { MainViewModel(get()) }
    factory { InfoNotificationViewModel(get()) }
    factory { AuthNotificationViewModel(get(), get(), get()) }
    factory { UserListViewModel(get()) }
    factory { NotificationListViewModel(get()) }
}
