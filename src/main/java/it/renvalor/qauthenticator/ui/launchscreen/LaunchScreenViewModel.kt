/*
 * Pings each configured environment in turn at launch, stores the disabled auth types they return
 * in shared preferences, and then publishes one result through pingResult. ping() starts the
 * chain, pingInternal takes the next environment and pings it on the IO dispatcher, and handlePing
 * decides on the main thread whether to continue or stop. The same mutable list is passed through
 * these calls as a queue, shrinking by one environment per ping.
 */
package it.renvalor.qauthenticator.ui.launchscreen

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.renvalor.qauthenticator.common.exceptions.VersionNotValidException
import it.renvalor.qauthenticator.common.interfaces.SingleJobCompatible
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.objects.Environment
import it.renvalor.qauthenticator.common.objects.SharedPreferencesKeys
import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel
import it.renvalor.qauthenticator.data.repository.infodevice.IInfoDeviceRepository
import it.renvalor.qauthenticator.data.repository.utility.IUtilityRepository
import it.renvalor.qauthenticator.data.repository.utility.model.Ping
import it.renvalor.qauthenticator.data.repository.utility.model.PingInput
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchScreenViewModel(
    private val utilityRepository: IUtilityRepository,
    private val sharedPreferencesManager: ISharedPreferencesManager,
    private val infoDeviceRepository: IInfoDeviceRepository,
): ZZViewModel(), SingleJobCompatible {

    override var jobDone = AtomicBoolean(false)
    val pingResult: MutableLiveData<Result<Ping>> by lazy { MutableLiveData<Result<Ping>>() }

    fun ping() {
        // Only the first call gets past this check. jobDone is never reset in this class, so any
        // later call does nothing.
        if (jobDone.compareAndSet(false, true)) {
            // A missing device ID or device info becomes an empty string and is sent as it is.
            val deviceID = sharedPreferencesManager.getString(SharedPreferencesKeys.DEVICE_ID.value) ?: ""
            val deviceInfo = sharedPreferencesManager.getString(SharedPreferencesKeys.DEVICE_INFO.value) ?: ""
            // A copy is used so that removing entries while pinging leaves the stored list
            // unchanged.
            val environmentsToPing = sharedPreferencesManager.environments.toMutableList()
            // Stored disabled auth types are cleared first, so the values saved during this run
            // are not mixed with those from earlier runs.
            sharedPreferencesManager.removeString(SharedPreferencesKeys.DISABLED_AUTH_TYPE.value)

            pingInternal(deviceID, deviceInfo, environmentsToPing)
        }
    }

    // Pings the environments one at a time; once all are done, publishes the collected disabled auth types
    private fun pingInternal(
        deviceID: String,
        deviceInfo: String,
        environmentsToPing: MutableList<Environment>
    ) {
        if (environmentsToPing.isNotEmpty()) {
            try {
                // The head is removed before launching. With three environments, this runs three
                // times and the fourth call reaches the else branch.
                val environment = environmentsToPing.removeAt(0)

                viewModelScope.launch(Dispatchers.IO) {
                    val result = utilityRepository.ping(
                        environment.environmentUrl,
                        PingInput(
                            environment.trustTLS,
                            deviceID,
                            deviceInfo,
                            infoDeviceRepository.getDeviceType().value
                        )
                    )

                    // The result is handled on the main thread, so the next ping is started from
                    // there. This keeps the pings sequential.
                    Handler(
                        Looper.getMainLooper()
                    ).post {
                        handlePing(result, environmentsToPing, deviceID, deviceInfo)
                    }
                }
            } catch (ex: Exception) {
                // Only failures thrown synchronously here are caught. Exceptions inside the
                // coroutine are not caught.
                print(ex.message)
            }
        } else {
            // This is also reached at once when no environments are configured.
            pingResult.postValue(
                Result.success(
                    Ping(
                        sharedPreferencesManager.disabledAuthType
                    )
                )
            )
        }
    }

    private fun handlePing(
        ping: Result<Ping>,
        environmentsToPing: MutableList<Environment>,
        deviceID: String,
        deviceInfo: String
    ) {
        ping.exceptionOrNull().let { exception ->
            when (exception) {
                null -> {
                    ping.getOrThrow().authType.forEach {
                        sharedPreferencesManager.saveDisabledAuthType(it)
                    }
                    pingInternal(deviceID, deviceInfo, environmentsToPing)
                }
                is VersionNotValidException -> {
                    // Stops the chain, so any remaining environments are not pinged and the
                    // failure is published unchanged.
                    pingResult.postValue(ping)
                }
                else -> {
                    // Any other failure skips this environment and continues with the next one.
                    pingInternal(deviceID, deviceInfo, environmentsToPing)
                }
            }
        }
    }

}
