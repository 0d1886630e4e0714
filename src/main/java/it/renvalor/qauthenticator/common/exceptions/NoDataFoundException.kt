/*
 * Exception for when no data is found, with an optional numeric code.
 */
package it.renvalor.qauthenticator.common.exceptions

class NoDataFoundException(message: String = "No Data found", code: Int? = null) : ZZException(message, code)
