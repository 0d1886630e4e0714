/*
 * Offers exactly two sort directions, ASC and DESC, with no attached values.
 */
package it.renvalor.qauthenticator.common.objects

enum class SortingType {
    ASC,
    DESC
}
