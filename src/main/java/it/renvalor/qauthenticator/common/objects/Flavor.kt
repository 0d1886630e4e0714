/*
 * Reports the build flavor; getType always returns GOOGLE, whatever the caller's context.
 */
package it.renvalor.qauthenticator.common.objects

class Flavor {
    companion object {
        fun getType(): FlavorType {
            return FlavorType.GOOGLE
        }
    }
}
