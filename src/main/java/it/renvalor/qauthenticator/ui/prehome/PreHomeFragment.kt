/*
 * Shows an error screen whose message and optional error code come from navigation arguments. The
 * binding wraps the view returned by setContentGradient, and the texts are filled on every
 * onStart.
 */
package it.renvalor.qauthenticator.ui.prehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.fragment.GradientFragment
import it.renvalor.qauthenticator.databinding.FragmentPrehomeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreHomeFragment : GradientFragment() {
    private var _binding: FragmentPrehomeBinding? = null

    private val viewModel: PreHomeViewModel by viewModel()

    private val args: PreHomeFragmentArgs by navArgs()

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: FragmentPrehomeBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view from the base fragment is returned, while the binding wraps the layout view
        // that setContentGradient returns.
        val mView = super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentPrehomeBinding.bind(setContentGradient(R.layout.fragment_prehome))

        return mView
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so the texts are set again each time the fragment becomes
        // visible.
        this.configureUI()
    }

    private fun configureUI() {
        // Set error message
        binding.errorMessageTV.text = args.errorMessage

        // Set error code (if any)
        binding.errorCodeTV.text = getString(R.string.fragment_prehome_error_code, args.errorCode)
        (args.errorCode != -1).apply {
            // -1 means no code was passed, so the code view is hidden in that case even though its
            // text was already formatted with -1.
            binding.errorCodeTV.visibility = if (this) View.VISIBLE else View.GONE
        }
    }

}
