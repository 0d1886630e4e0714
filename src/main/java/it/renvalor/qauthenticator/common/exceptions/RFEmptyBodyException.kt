/*
 * Exception for an empty response body, carrying an optional numeric code.
 */
package it.renvalor.qauthenticator.common.exceptions

class RFEmptyBodyException(message: String = "Empty response body", code: Int? = null) : ZZException(message, code)
