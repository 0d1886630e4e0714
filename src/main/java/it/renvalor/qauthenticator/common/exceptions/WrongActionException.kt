/*
 * Exception for a wrong action, passing message and optional code upward.
 */
package it.renvalor.qauthenticator.common.exceptions

class WrongActionException(message: String = "Wrong action", code: Int? = null) : ZZException(message, code)
