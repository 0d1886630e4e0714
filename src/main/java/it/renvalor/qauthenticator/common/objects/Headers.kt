/*
 * Holds HTTP header names as compile-time constants, so they can be used in annotations and
 * inlined.
 */
package it.renvalor.qauthenticator.common.objects

class Headers {
    companion object {
        const val DEVICE_ID : String = "HDevice-ID"
        const val DEVICE_INFO : String = "HDevice-Info"
        const val DEVICE_SO :String = "HDevice-SO"
        const val APP_VERSION : String = "HApp-Version"
    }

}
