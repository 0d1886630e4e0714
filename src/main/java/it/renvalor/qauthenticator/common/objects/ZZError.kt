package it.renvalor.qauthenticator.common.objects

/**
 * Contains some information on the API Error
 */
data class ZZError(
        /**
         * Error Code
         */
        val errorCode: Int,
        /**
         * Error Message
         */
        val errorText: String)
