/*
 * Reads device identifiers from Firebase: the installation ID and the messaging push token. Each
 * is passed to the caller's callback once its Firebase task completes, with "N.D." on failure. The
 * device type is always Android.
 */
package it.renvalor.qauthenticator.data.repository.infodevice

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import it.renvalor.qauthenticator.common.objects.DeviceSO

class FirebaseInfoDevice: IInfoDeviceRepository {
    /**
     * Richiede l'ID di installazione al servizio
     */
    override fun getDeviceID(result: (String) -> Unit) {
        // The callback runs when the task completes, usually after getDeviceID has already
        // returned.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                result(token)
            } else {
                result("N.D.")
            }
        }
    }

    /**
     * Despite being suspend, it does not wait for the token; it returns once the listener is
     * registered.
     */
    override suspend fun getDeviceTokenPush(result: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                result(token)
            } else {
                result("N.D.")
            }
        }
    }

    override fun getDeviceType(): DeviceSO = DeviceSO.ANDROID
}
