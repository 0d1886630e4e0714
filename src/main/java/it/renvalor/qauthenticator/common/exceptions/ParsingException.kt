/*
 * Exception for a parsing error, passing message and optional code upward.
 */
package it.renvalor.qauthenticator.common.exceptions

class ParsingException(message: String = "Parsing error", code: Int? = null) : ZZException(message, code)
