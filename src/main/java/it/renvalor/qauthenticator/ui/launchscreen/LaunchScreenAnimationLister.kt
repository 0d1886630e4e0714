/*
 * Provides a base for animator listeners in which every callback does nothing, so subclasses
 * override only the events they need.
 */
package it.renvalor.qauthenticator.ui.launchscreen

import android.animation.Animator

abstract class LaunchScreenAnimationLister : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}

}
