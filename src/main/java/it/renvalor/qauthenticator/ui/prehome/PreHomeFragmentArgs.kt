/*
 * Holds the prehome screen's arguments, a required error message and an error code that defaults
 * to -1. It converts them to and from a Bundle or a SavedStateHandle under the keys "errorMessage"
 * and "errorCode".
 */
package it.renvalor.qauthenticator.ui.prehome

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PreHomeFragmentArgs(
  val errorMessage: String,
  val errorCode: Int = -1
) : NavArgs {
  /**
   * Both keys are always written, so passing the result to fromBundle returns an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("errorMessage", this.errorMessage)
    result.putInt("errorCode", this.errorCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("errorMessage", this.errorMessage)
    result.set("errorCode", this.errorCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreHomeFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = PreHomeFragmentArgs::class.java.classLoader
      val __errorMessage : String?
      if (bundle.containsKey("errorMessage")) {
        __errorMessage = bundle.getString("errorMessage")
        // A key that is present but holds null is rejected, just like a missing key.
        if (__errorMessage == null) {
          throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
      }
      val __errorCode : Int
      if (bundle.containsKey("errorCode")) {
        __errorCode = bundle.getInt("errorCode")
      } else {
        // A missing errorCode falls back to -1, the same as the constructor default, which the
        // fragment treats as no code.
        __errorCode = -1
      }
      return PreHomeFragmentArgs(__errorMessage, __errorCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreHomeFragmentArgs {
      val __errorMessage : String?
      if (savedStateHandle.contains("errorMessage")) {
        __errorMessage = savedStateHandle["errorMessage"]
        if (__errorMessage == null) {
          throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
      }
      // Declared as Int? so that a stored null can be detected and rejected. For example,
      // errorCode=null throws instead of becoming -1.
      val __errorCode : Int?
      if (savedStateHandle.contains("errorCode")) {
        __errorCode = savedStateHandle["errorCode"]
        if (__errorCode == null) {
          throw IllegalArgumentException("Argument \"errorCode\" of type integer does not support null values")
        }
      } else {
        __errorCode = -1
      }
      return PreHomeFragmentArgs(__errorMessage, __errorCode)
    }
  }
}
