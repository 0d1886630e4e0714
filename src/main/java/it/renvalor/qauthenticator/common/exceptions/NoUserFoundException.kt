/*
 * Exception for when no user is found, with an optional numeric code.
 */
package it.renvalor.qauthenticator.common.exceptions

class NoUserFoundException(message: String = "No User found", code: Int? = null) : ZZException(message, code)
