/*
 * Shows a loading screen while a registration built from the navigation arguments runs, then
 * switches to a loaded or error status. onCreateView binds the registration layout and sets the
 * loading message. Each onStart attaches an observer to the view model's result and then asks the
 * view model to register with the base URL, registration ID and TLS flag. Each emitted result is
 * passed to handleResult, and the onSuccess and onFailure overrides set the status that is shown.
 */
package it.renvalor.qauthenticator.ui.registration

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
import it.renvalor.qauthenticator.data.repository.registration.model.Registration
import it.renvalor.qauthenticator.databinding.FragmentRegistrationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationFragment :
    LoadingFragment(),
    ResultCompatible<Registration> {

    private var _binding: FragmentRegistrationBinding? = null
    private val viewModel: RegistrationViewModel by viewModel()
    private val args: RegistrationFragmentArgs by navArgs()

    /**
     * Non-null view of _binding; reading it before onCreateView has assigned _binding throws.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent's view is what gets returned; the registration layout goes in through
        // setContent and is bound on the next line.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentRegistrationBinding.bind(setContent(R.layout.fragment_registration))
        configureUI()
        return view
    }

    override fun onStart() {
        super.onStart()
        bindData()
        // This runs on every start, so coming back to the fragment sends the registration again;
        // the observer is attached just before the request.
        viewModel.register(
            RegistrationModel(
                baseUrl = args.baseUrl,
                registrationID = args.registrationID,
                trustTLS = args.trustTLS
            )
        )
    }

    private fun configureUI() {
        setLoadingMessage(getString(R.string.fragment_registration_loading))
    }

    override fun onSuccess(resultObject: Registration) {
        setStatus(StatusFragmentType.LOADED)
    }

    override fun onFailure(exception: Throwable) {
        // Only a ZZException carries a code; any other throwable passes a null code.
        val code = (exception as? ZZException)?.code
        setErrorMessage(exception.getLocalizedMessage(context), code)
        setStatus(StatusFragmentType.ERROR)
    }

    private fun bindData() {
        // Replaces the last start's observer, so a result is handled once per start.
        viewModel.registrationResult.removeObservers(viewLifecycleOwner)
        viewModel.registrationResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }
}
