/*
 * Contract for device identity sources, where the install ID and push token are delivered through
 * callbacks.
 */
package it.renvalor.qauthenticator.data.repository.infodevice

import it.renvalor.qauthenticator.common.objects.DeviceSO

interface IInfoDeviceRepository {
    fun getDeviceType(): DeviceSO

    /**
     * Richiede l'ID di installazione al servizio
     */
    fun getDeviceID(result: (String) -> Unit)
    suspend fun getDeviceTokenPush(result: (String) -> Unit)
}
