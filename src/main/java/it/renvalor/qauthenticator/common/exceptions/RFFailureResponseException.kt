/*
 * Exception for a failed response, carrying an optional numeric code.
 */
package it.renvalor.qauthenticator.common.exceptions

class RFFailureResponseException(message: String = "Response failure", code: Int? = null) : ZZException(message, code)
