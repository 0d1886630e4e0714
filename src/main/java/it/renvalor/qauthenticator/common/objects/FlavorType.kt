/*
 * Enumerates the build flavors that Flavor.getType can report.
 */
package it.renvalor.qauthenticator.common.objects

enum class FlavorType {
    MOCK,
    GOOGLE,
    HUAWEI
}
