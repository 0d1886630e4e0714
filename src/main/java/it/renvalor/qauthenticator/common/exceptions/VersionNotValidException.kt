/*
 * Exception for a version that is not valid, with an optional code.
 */
package it.renvalor.qauthenticator.common.exceptions

class VersionNotValidException(message: String = "Version not valid", code: Int? = null) : ZZException(message, code)
