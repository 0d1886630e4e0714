/*
 * Converts the implementing object into a Gson JsonObject.
 */
package it.renvalor.qauthenticator.common.interfaces

import com.google.gson.JsonObject

interface ToJsonCompatible {

    fun toJsonObject(): JsonObject

}
