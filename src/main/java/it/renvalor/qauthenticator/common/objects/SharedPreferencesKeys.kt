package it.renvalor.qauthenticator.common.objects

/**
 * Keys used to store data in SharedPreferences
 */
enum class SharedPreferencesKeys(val value: String) {

    /**
     * Unique identifier
     */
    DEVICE_ID("DEVICE_ID"),

    /**
     * Information on the device
     */
    DEVICE_INFO("DEVICE_INFO"),

    /**
     * List of Users
     */
    USER_LIST("USER_LIST"),

    /**
     * Disabled Authorization Type
     */
    DISABLED_AUTH_TYPE("DISABLED_AUTH"),

    /**
     * Used to store the push-token
     */
    TOKEN_PUSH("TOKEN_PUSH"),

    /**
     * Saved data is found by these values, so changing one loses it; DISABLED_AUTH_TYPE is stored
     * as DISABLED_AUTH.
     */
    NOTIFICATION_LIST("NOTIFICATION_LIST")
}
