/*
 * Registers the registration, authorization and utility repositories as Koin singletons bound to
 * their interfaces, so consumers ask for the interface type.
 */
package it.renvalor.qauthenticator.common

import it.renvalor.qauthenticator.data.repository.authorization.AuthorizationRepository
import it.renvalor.qauthenticator.data.repository.authorization.IAuthorizationRepository
import it.renvalor.qauthenticator.data.repository.registration.IRegistrationRepository
import it.renvalor.qauthenticator.data.repository.registration.RegistrationRepository
import it.renvalor.qauthenticator.data.repository.utility.IUtilityRepository
import it.renvalor.qauthenticator.data.repository.utility.UtilityRepository
import org.koin.dsl.module

val dataModule = module{
    // Constructors take no arguments, so these bindings do not depend on the other modules'
    // definitions.
    single<IRegistrationRepository>{
        RegistrationRepository()
    }

    single<IAuthorizationRepository>{
        AuthorizationRepository()
    }

    single<IUtilityRepository>{
        UtilityRepository()
    }
}
