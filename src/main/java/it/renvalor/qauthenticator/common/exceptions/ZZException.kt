/*
 * Base exception for the exception types above: a message plus an optional integer code.
 */
package it.renvalor.qauthenticator.common.exceptions

open class ZZException(override val message: String = "Generic error", val code: Int? = null) : Exception(message)
