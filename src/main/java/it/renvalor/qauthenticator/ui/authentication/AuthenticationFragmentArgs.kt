/*
 * Carries the authentication screen's three navigation arguments (base URL, token and TLS-trust
 * flag) and converts them to and from a Bundle or a SavedStateHandle under the keys "baseUrl",
 * "token" and "trustTLS". The to-methods write all three values, and the matching from-methods
 * read them back. The readers throw IllegalArgumentException when a key is absent or a string
 * value is null, so a round trip yields an equal object. Those key strings must match exactly
 * across all four methods.
 */
package it.renvalor.qauthenticator.ui.authentication

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AuthenticationFragmentArgs(
    val baseUrl: String,
    val token: String,
    val trustTLS: Boolean
) : NavArgs {
    /**
     * Stores every field, including a false trustTLS, so fromBundle later finds all three keys
     * present.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("baseUrl", this.baseUrl)
        result.putString("token", this.token)
        result.putBoolean("trustTLS", this.trustTLS)
        return result
    }

    /**
     * Builds a fresh handle with the same keys as toBundle, which is what fromSavedStateHandle
     * expects.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["baseUrl"] = this.baseUrl
        result["token"] = this.token
        result["trustTLS"] = this.trustTLS
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthenticationFragmentArgs {
            // Assigns this class's loader to the bundle before any key is read, so stored values
            // are unparceled with it.
            bundle.classLoader = AuthenticationFragmentArgs::class.java.classLoader
            val __baseUrl : String?
            if (bundle.containsKey("baseUrl")) {
                // A key can exist yet map to null (for example after putString("baseUrl", null)),
                // so presence alone is not enough and null is rejected next.
                __baseUrl = bundle.getString("baseUrl")
                if (__baseUrl == null) {
                    throw IllegalArgumentException("Argument \"baseUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"baseUrl\" is missing and does not have an android:defaultValue")
            }
            val __token : String?
            if (bundle.containsKey("token")) {
                __token = bundle.getString("token")
                if (__token == null) {
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            val __trustTLS : Boolean
            // There is no null check here because getBoolean returns a primitive; a present key
            // holding a non-boolean value reads as false.
            if (bundle.containsKey("trustTLS")) {
                __trustTLS = bundle.getBoolean("trustTLS")
            } else {
                throw IllegalArgumentException("Required argument \"trustTLS\" is missing and does not have an android:defaultValue")
            }
            return AuthenticationFragmentArgs(__baseUrl, __token, __trustTLS)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthenticationFragmentArgs {
            val __baseUrl : String?
            if (savedStateHandle.contains("baseUrl")) {
                __baseUrl = savedStateHandle["baseUrl"]
                if (__baseUrl == null) {
                    throw IllegalArgumentException("Argument \"baseUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"baseUrl\" is missing and does not have an android:defaultValue")
            }
            val __token : String?
            if (savedStateHandle.contains("token")) {
                __token = savedStateHandle["token"]
                if (__token == null) {
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            // This is nullable, unlike in fromBundle, because the handle's get returns a nullable
            // value; a stored null is rejected below.
            val __trustTLS : Boolean?
            if (savedStateHandle.contains("trustTLS")) {
                __trustTLS = savedStateHandle["trustTLS"]
                if (__trustTLS == null) {
                    throw IllegalArgumentException("Argument \"trustTLS\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trustTLS\" is missing and does not have an android:defaultValue")
            }
            return AuthenticationFragmentArgs(__baseUrl, __token, __trustTLS)
        }
    }
}
