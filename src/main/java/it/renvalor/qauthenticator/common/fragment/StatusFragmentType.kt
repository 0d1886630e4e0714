/*
 * The three states that setStatus maps to the loading, error and content panes.
 */
package it.renvalor.qauthenticator.common.fragment

enum class StatusFragmentType {
    LOADING,
    ERROR,
    LOADED
}
