/*
 * Shows a loading screen while the view model authorizes with the base URL, token and TLS flag
 * taken from the navigation arguments, then switches to the loaded or error state. LoadingFragment
 * builds the outer view, and this fragment's layout is put inside it through setContent. On each
 * start the fragment rebinds its observer and then starts a new authorization; each result goes to
 * handleResult, and onSuccess and onFailure set the final status.
 */
package it.renvalor.qauthenticator.ui.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.exceptions.ZZException
import it.renvalor.qauthenticator.common.extensions.getLocalizedMessage
import it.renvalor.qauthenticator.common.fragment.LoadingFragment
import it.renvalor.qauthenticator.common.fragment.StatusFragmentType
import it.renvalor.qauthenticator.common.interfaces.ResultCompatible
import it.renvalor.qauthenticator.data.repository.authorization.model.Authorization
import it.renvalor.qauthenticator.databinding.FragmentAuthenticationBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthenticationFragment: LoadingFragment(), ResultCompatible<Authorization> {
    private var _binding: FragmentAuthenticationBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView has run.
     */
    private val binding get() = _binding!!
    private val viewModel: AuthenticationViewModel by viewModel()
    private val args: AuthenticationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent's view is the one returned; setContent gives back the inflated layout that
        // the binding wraps.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentAuthenticationBinding.bind(
            setContent(R.layout.fragment_authentication)
        )
        configureUI()
        return view
    }

    override fun onStart() {
        super.onStart()
        // The observer is attached before authorize is called, so a result posted by that call is
        // observed.
        bindData()
        // This runs on every start, so coming back to the fragment starts another authorization.
        viewModel.authorize(
            baseUrl = args.baseUrl,
            token = args.token,
            trustTLS = args.trustTLS
        )
    }

    private fun configureUI() {
        super.setLoadingMessage(
            loadingMsg = getString(R.string.fragment_authorization_loading)
        )
    }

    override fun onSuccess(resultObject: Authorization) {
        super.setStatus(
            status = StatusFragmentType.LOADED
        )
    }

    override fun onFailure(exception: Throwable) {
        super.setErrorMessage(
            errorMsg = exception.getLocalizedMessage(context),
            errorCode = (exception as? ZZException)?.code
        )
        super.setStatus(
            status = StatusFragmentType.ERROR
        )
    }

    private fun bindData() {
        // Replaces the last start's observer, so a result is handled once per start.
        viewModel.authorizationResult.removeObservers(viewLifecycleOwner)
        viewModel.authorizationResult.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
    }
}
