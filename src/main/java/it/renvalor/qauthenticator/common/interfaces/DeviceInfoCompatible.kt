/*
 * Exposes descriptive, operating-system and identifier strings for the current device.
 */
package it.renvalor.qauthenticator.common.interfaces

interface DeviceInfoCompatible {

    val deviceInfo: String

    val deviceSO: String

    val deviceID: String

}
