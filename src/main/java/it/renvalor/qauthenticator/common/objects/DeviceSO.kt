/*
 * Names the device operating system families, with each value matching its constant's name.
 */
package it.renvalor.qauthenticator.common.objects

enum class DeviceSO(val value: String) {
    ANDROID("ANDROID"),
    IOS("IOS"),
    HUAWEI("HUAWEI")
}
