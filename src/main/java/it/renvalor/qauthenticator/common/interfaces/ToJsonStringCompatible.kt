/*
 * Serializes the implementing object to a JSON string, or returns null.
 */
package it.renvalor.qauthenticator.common.interfaces

interface ToJsonStringCompatible {

    fun toJSONString(): String?

}
