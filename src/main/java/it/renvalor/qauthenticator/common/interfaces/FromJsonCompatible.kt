/*
 * Builds an instance of the implementing type from a JSON string.
 */
package it.renvalor.qauthenticator.common.interfaces

interface FromJsonCompatible {

    fun fromJsonObject(json: String): FromJsonCompatible

}
