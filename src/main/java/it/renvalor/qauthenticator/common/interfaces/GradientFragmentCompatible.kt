/*
 * Takes a layout ID for gradient content and returns a View, possibly null.
 */
package it.renvalor.qauthenticator.common.interfaces

import android.view.View

interface GradientFragmentCompatible {

    fun setContentGradient(layoutID: Int): View?

}
