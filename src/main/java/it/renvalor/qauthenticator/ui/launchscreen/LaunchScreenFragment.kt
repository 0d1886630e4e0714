/*
 * Runs the launch screen. The logo parts, caption and spinner are hidden when the view is created.
 * Each resume then starts a timed sequence: the two logo parts slide into place, the caption fades
 * in, and two seconds after the fade ends a spinning indicator appears and the view model is asked
 * to ping. Every delay goes through one main-thread Handler, so pausing drops whatever step is
 * still waiting. The ping result is observed from onStart, and onSuccess and onFailure move on to
 * the home destination or to the pre-home destination with an error message and code.
 */
package it.renvalor.qauthenticator.ui.launchscreen

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.navigation.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.exceptions.ZZException
import it.renvalor.qauthenticator.common.extensions.getLocalizedMessage
import it.renvalor.qauthenticator.common.extensions.navigateSafe
import it.renvalor.qauthenticator.common.fragment.GradientFragment
import it.renvalor.qauthenticator.common.interfaces.ResultCompatible
import it.renvalor.qauthenticator.data.repository.utility.model.Ping
import it.renvalor.qauthenticator.databinding.FragmentLaunchscreenBinding
import it.renvalor.qauthenticator.ui.main.MainActivity

class LaunchScreenFragment : GradientFragment(), ResultCompatible<Ping> {

    // Constants
    private val launchScreenDelay = 2000L
    /**
     * Wait after each resume before the animations begin.
     */
    private val animationDelay = 500L
    /**
     * Used by both logo slides. The caption's fixed 1000 ms start delay equals it, so the fade
     * begins as the logos come to rest.
     */
    private val animationDuration = 1000L

    // Runs the delayed steps; what is pending when the screen pauses is cancelled
    private val handler = Handler(Looper.getMainLooper())

    // Binding
    private var _binding: FragmentLaunchscreenBinding? = null
    /**
     * Only valid once onCreateView has set _binding; reading it earlier throws
     * NullPointerException.
     */
    private val binding get() : FragmentLaunchscreenBinding = _binding!!

    // ViewModel
    private val viewModel : LaunchScreenViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The view returned to the system is the one from super, while the binding is attached to
        // the view that setContentGradient returns for the launch-screen layout.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentLaunchscreenBinding.bind(
            setContentGradient(R.layout.fragment_launchscreen)
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Everything starts hidden so nothing shows before its animation; each animation's start
        // callback makes its own view visible again.
        binding.logoAppFace.visibility = INVISIBLE
        binding.logoAppText.visibility = INVISIBLE
        binding.text.visibility        = INVISIBLE
        binding.spinner.visibility     = INVISIBLE
    }

    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.supportActionBar?.hide()
        // Runs on every start, so the observer is set up again after the fragment returns from the
        // background.
        bindData()
    }

    private fun bindData() {
        // Observing with viewLifecycleOwner ties result delivery to the view's lifecycle. The last
        // start's observer is replaced, so a result is handled once per start.
        viewModel.pingResult.removeObservers(viewLifecycleOwner)
        viewModel.pingResult.observe(viewLifecycleOwner) { handleResult(it) }
    }



    override fun onSuccess(resultObject: Ping) {
        goToSuccessFragment()
    }

    override fun onFailure(exception: Throwable) {
        goToErrorFragment(exception)
    }


    override fun onResume() {
        super.onResume()
        // For example, with these constants the logos start 500 ms after resume, the caption fade
        // ends at 2000 ms and the ping is requested at 4000 ms.
        handler.postDelayed(
            { startLaunchScreenAnimation() },
            animationDelay
        )
    }

    override fun onPause() {
        super.onPause()
        // The sequence starts over on the next resume.
        handler.removeCallbacksAndMessages(null)
    }

    private fun goNextFragment() {
        // The spinner is only started while a context is available, but the ping is requested
        // either way.
        context?.apply {
            val rotation = AnimationUtils.loadAnimation(this, R.anim.rotate)
            binding.spinner.startAnimation(rotation)
            binding.spinner.visibility = VISIBLE
        }

        viewModel.ping()
    }

    private fun startLaunchScreenAnimation() {
        startTopLogoAnimation()
        startBottomLogoAnimation()
        // The next step is chained to the end of the caption fade rather than to the logo slides.
        startTextAnimation { handler.postDelayed({ goNextFragment() }, launchScreenDelay) }
    }

    private fun startTopLogoAnimation() {

        // translationY goes from -1000 to 0 pixels, so the face drops in from above its resting
        // place; halfway through, at 500 ms, the value is -500.
        ValueAnimator.ofFloat(-1000F, 0F).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.logoAppFace.translationY = value
            }

            interpolator = LinearInterpolator()
            duration     = animationDuration
            addListener(
                object : LaunchScreenAnimationLister() {
                    // The view becomes visible only at the first frame, when it is still 1000
                    // pixels off its place.
                    override fun onAnimationStart(animator: Animator) {
                        binding.logoAppFace.visibility = VISIBLE
                    }
                }
            )
            start()
        }
    }

    private fun startBottomLogoAnimation() {

        // Mirror of the top slide: it starts 1000 pixels below its place and rises to 0.
        ValueAnimator.ofFloat(1000F, 0F).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.logoAppText.translationY = value
            }
            interpolator = LinearInterpolator()
            duration     = animationDuration
            addListener(
                object : LaunchScreenAnimationLister() {
                    override fun onAnimationStart(animator: Animator) {
                        binding.logoAppText.visibility = VISIBLE
                    }
                }
            )
            start()
        }
    }

    private fun startTextAnimation(finishHandler: () -> Unit) {
        // Resetting alpha makes the fade start from transparent each time the sequence runs again
        // after a resume.
        binding.text.alpha = 0F
        binding.text.animate()
            .alpha(1F)
            .setStartDelay(1000L)
            .setDuration(500L)
            .setListener(
                object : LaunchScreenAnimationLister() {
                    override fun onAnimationStart(animator: Animator) {
                        binding.text.visibility = VISIBLE
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // This callback is the only place the ping step is scheduled.
                        finishHandler()
                    }
                }
            )
            .start()
    }

    private fun goToSuccessFragment() {
        val action = LaunchScreenFragmentDirections.actionLaunchScreenFragmentToHomeFragment()
        view?.findNavController()?.navigateSafe(action.actionId)
    }

    private fun goToErrorFragment(exception: Throwable) {
        // Exceptions that are not ZZException, or that carry no code, are sent with code -1.
        val code = ((exception as? ZZException)?.code) ?: -1
        val action = LaunchScreenFragmentDirections.actionLaunchScreenFragmentToPreHomeFragment(
            exception.getLocalizedMessage(context),
            code
        )
        // Unlike the success path, this navigation passes the arguments Bundle along with the
        // action id.
        view?.findNavController()?.navigateSafe(action.actionId, action.arguments)
    }
}
