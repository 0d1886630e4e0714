/*
 * The Fragment counterpart of the gradient dialog: onCreateView inflates the gradient layout, and
 * setContentGradient swaps a subclass layout into its container, returning the inflated root for
 * binding.
 */
package it.renvalor.qauthenticator.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.renvalor.qauthenticator.common.interfaces.GradientFragmentCompatible
import it.renvalor.qauthenticator.databinding.FragmentGradientBinding

/**
 * Base class for Fragments with integrated gradient.
 */
open class GradientFragment : ZZFragment(), GradientFragmentCompatible {

    private var _binding: FragmentGradientBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGradientBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Must be called after onCreateView, because binding throws while _binding is still null.
     * Earlier content is removed on every call.
     */
    override fun setContentGradient(layoutID: Int): View {
        with(binding.gradientContainer) {
            removeAllViews()
            return layoutInflater.inflate(layoutID, this, true)
        }
    }
}
