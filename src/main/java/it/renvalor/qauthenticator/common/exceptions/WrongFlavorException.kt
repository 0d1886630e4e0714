/*
 * Exception for an unhandled flavor, passing message and optional code upward.
 */
package it.renvalor.qauthenticator.common.exceptions

class WrongFlavorException(message: String = "Unhandled flavor", code: Int? = null) : ZZException(message, code)
