/*
 * A dialog whose view is the shared gradient layout. Subclasses put their own layout inside its
 * gradient container through setContentGradient, which works only after onCreateView has inflated
 * that layout.
 */
package it.renvalor.qauthenticator.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.interfaces.GradientFragmentCompatible
import it.renvalor.qauthenticator.databinding.FragmentGradientBinding

/**
 * Base class for the Dialog with integrated gradient.
 */
open class GradientDialog : BaseDialog(), GradientFragmentCompatible {

    private var _binding: FragmentGradientBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGradientBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the container first, so each call replaces earlier content, then returns the newly
     * inflated root.
     */
    override fun setContentGradient(layoutID: Int): View {
        with(binding.gradientContainer) {
            removeAllViews()
            return layoutInflater.inflate(layoutID, this, true)
        }
    }

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }
}
