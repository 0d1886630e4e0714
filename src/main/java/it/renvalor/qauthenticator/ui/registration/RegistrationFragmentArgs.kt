/*
 * Carries the three registration arguments between screens and converts them to and from a Bundle
 * or a SavedStateHandle under the keys baseUrl, registrationID and trustTLS. toBundle and
 * toSavedStateHandle write every field. fromBundle and fromSavedStateHandle read the fields back
 * and throw IllegalArgumentException when a key is absent or a value is null, so every instance
 * they return holds all three values.
 */
package it.renvalor.qauthenticator.ui.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RegistrationFragmentArgs(
    val baseUrl: String,
    val registrationID: String,
    val trustTLS: Boolean
) : NavArgs {

    /**
     * The keys written here must match the ones fromBundle reads; a round trip through both gives
     * an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("baseUrl", this.baseUrl)
        result.putString("registrationID", this.registrationID)
        result.putBoolean("trustTLS", this.trustTLS)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["baseUrl"] = this.baseUrl
        result["registrationID"] = this.registrationID
        result["trustTLS"] = this.trustTLS
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read.
            bundle.classLoader = RegistrationFragmentArgs::class.java.classLoader
            val __baseUrl: String?
            if (bundle.containsKey("baseUrl")) {
                __baseUrl = bundle.getString("baseUrl")
                if (__baseUrl == null) {
                    throw IllegalArgumentException("Argument \"baseUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"baseUrl\" is missing and does not have an android:defaultValue")
            }
            val __registrationID: String?
            if (bundle.containsKey("registrationID")) {
                __registrationID = bundle.getString("registrationID")
                if (__registrationID == null) {
                    throw IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registrationID\" is missing and does not have an android:defaultValue")
            }
            val __trustTLS: Boolean
            if (bundle.containsKey("trustTLS")) {
                // getBoolean cannot return null, so only presence is checked; a key holding a
                // non-boolean value reads as false.
                __trustTLS = bundle.getBoolean("trustTLS")
            } else {
                throw IllegalArgumentException("Required argument \"trustTLS\" is missing and does not have an android:defaultValue")
            }
            return RegistrationFragmentArgs(__baseUrl, __registrationID, __trustTLS)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrationFragmentArgs {
            val __baseUrl: String?
            if (savedStateHandle.contains("baseUrl")) {
                __baseUrl = savedStateHandle["baseUrl"]
                if (__baseUrl == null) {
                    throw IllegalArgumentException("Argument \"baseUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"baseUrl\" is missing and does not have an android:defaultValue")
            }
            val __registrationID: String?
            if (savedStateHandle.contains("registrationID")) {
                __registrationID = savedStateHandle["registrationID"]
                if (__registrationID == null) {
                    throw IllegalArgumentException("Argument \"registrationID\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registrationID\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, trustTLS is read as a nullable Boolean, because a handle can
            // store null under a present key; that case throws instead of turning into false.
            val __trustTLS: Boolean?
            if (savedStateHandle.contains("trustTLS")) {
                __trustTLS = savedStateHandle["trustTLS"]
                if (__trustTLS == null) {
                    throw IllegalArgumentException("Argument \"trustTLS\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trustTLS\" is missing and does not have an android:defaultValue")
            }
            return RegistrationFragmentArgs(__baseUrl, __registrationID, __trustTLS)
        }
    }
}
