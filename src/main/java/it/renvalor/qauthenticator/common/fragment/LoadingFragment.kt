/*
 * A fragment with three stacked panes, for loading, error and content, built inside the gradient
 * container of its parent class. setContent, setError and setLoading each replace a pane's views,
 * and setErrorMessage and setLoadingMessage fill its texts. setStatus makes one pane visible and
 * records it. Each onStart starts the rotate animation on the spinner and returns to the loading
 * pane.
 */
package it.renvalor.qauthenticator.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.interfaces.LoadingFragmentCompatible
import it.renvalor.qauthenticator.databinding.FragmentLoadingBinding

/**
 * Base class for Fragments that can show a loading animation.
 */
open class LoadingFragment : GradientFragment(), LoadingFragmentCompatible {

    /**
     * The parent's binding is private, so this one holds only the loading layout's views and is
     * valid from onCreateView on.
     */
    private var _binding: FragmentLoadingBinding? = null
    private val binding get() = _binding!!

    private var status: StatusFragmentType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The gradient layout must exist before setContentGradient can inflate the loading layout
        // into it, so super runs first, and its root is what gets returned.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentLoadingBinding.bind(setContentGradient(R.layout.fragment_loading))
        return root
    }

    override fun onStart() {
        super.onStart()
        configureUI()
        setStatus(StatusFragmentType.LOADING)
    }

    private fun configureUI() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        binding.loadingSpinner.startAnimation(animation)
    }

    override fun setContent(layoutID: Int): View {
        with(binding.contentContainer) {
            removeAllViews()
            return layoutInflater.inflate(layoutID, this, true)
        }
    }

    override fun setLoadingMessage(loadingMsg: String) {
        binding.loadingText.text = loadingMsg
    }

    override fun setError(layoutID: Int) {
        with(binding.errorContainer) {
            removeAllViews()
            layoutInflater.inflate(layoutID, this, true)
        }
    }

    override fun setErrorMessage(errorMsg: String, errorCode: Int?) {
        binding.errorMessageTV.text = errorMsg
        // With errorCode 7 the code line is formatted and shown. With null it is formatted anyway
        // and then hidden.
        binding.errorCodeTV.text = getString(R.string.fragment_loading_error_code, errorCode)
        binding.errorCodeTV.visibility = if (errorCode == null) View.GONE else View.VISIBLE
    }

    override fun setLoading(layoutID: Int) {
        with(binding.loadingContainer) {
            removeAllViews()
            layoutInflater.inflate(layoutID, this, true)
        }
    }

    /**
     * Hiding all three panes before the when keeps exactly one visible. INVISIBLE keeps the hidden
     * panes' space in the layout.
     */
    override fun setStatus(status: StatusFragmentType) {
        binding.loadingContainer.visibility = View.INVISIBLE
        binding.errorContainer.visibility = View.INVISIBLE
        binding.contentContainer.visibility = View.INVISIBLE
        when (status) {
            StatusFragmentType.LOADING -> {
                binding.loadingContainer.visibility = View.VISIBLE
            }
            StatusFragmentType.ERROR -> {
                binding.errorContainer.visibility = View.VISIBLE
            }
            StatusFragmentType.LOADED -> {
                binding.contentContainer.visibility = View.VISIBLE
            }
        }
        this.status = status
    }
}
