/*
 * Enumerates the DEV, TEST and PROD environments plus an UNIDENTIFIED value.
 */
package it.renvalor.qauthenticator.common.objects

enum class EnvironmentType {
    UNIDENTIFIED,
    DEV,
    TEST,
    PROD
}
