/*
 * Gathers device and app details into six LiveData strings that InfoDialog observes. fetch takes
 * the device ID from a repository callback, the push token from shared preferences, and the rest
 * from android.os.Build.
 */
package it.renvalor.qauthenticator.ui.info

import android.os.Build
import androidx.lifecycle.MutableLiveData
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel
import it.renvalor.qauthenticator.data.repository.infodevice.IInfoDeviceRepository

class InfoViewModel(private val sharedPreferencesManager: ISharedPreferencesManager,
                    private val infoDeviceRepository: IInfoDeviceRepository): ZZViewModel() {

    // properties
    val deviceID: MutableLiveData<String> by lazy {MutableLiveData<String>()}
    val pushToken: MutableLiveData<String> by lazy {MutableLiveData<String>()}
    val androidVersion: MutableLiveData<String> by lazy {MutableLiveData<String>()}
    val deviceModel: MutableLiveData<String> by lazy {MutableLiveData<String>()}
    val deviceProducer: MutableLiveData<String> by lazy {MutableLiveData<String>()}
    val appVersion: MutableLiveData<String> by lazy {MutableLiveData<String>()}

    // use cases
    fun fetch() {
        // deviceID updates whenever the repository invokes this callback, possibly after fetch
        // returns.
        infoDeviceRepository.getDeviceID{ id ->
            if (id.isNotEmpty()) {
                deviceID.postValue(id)
            } else {
                // An empty ID is shown as "N.D." instead of blank text, and the same applies to
                // the token.
                deviceID.postValue("N.D.")
            }
        }
        val token = sharedPreferencesManager.tokenPush
        if (token.isNotEmpty()) {
            pushToken.postValue(token)
        } else {
            pushToken.postValue("N.D.")
        }
        // For example, a RELEASE of "13" is shown as "Android 13".
        androidVersion.postValue("Android ${Build.VERSION.RELEASE}")
        deviceModel.postValue(Build.MODEL)
        deviceProducer.postValue(Build.BRAND)
        // A fixed string, not read from the installed package.
        appVersion.postValue("1.1.1")
    }
}
