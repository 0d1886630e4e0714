/*
 * Exception for a user that is not valid, with an optional code.
 */
package it.renvalor.qauthenticator.common.exceptions

class UserNotValidException(message: String = "User not valid", code: Int? = null) : ZZException(message, code)
