package it.renvalor.qauthenticator.common.objects

/**
 * Custom status codes used by API Server
 */
enum class ZZStatusCode(val code: Int) {

    /**
     * Status Code used by Server to indicate the User is not valid.
     */
    USER_NOT_VALID(467),

    /**
     * Status Code used by Server to indicate the current mobile version is not valid.
     */
    VERSION_NOT_VALID(471),
}
