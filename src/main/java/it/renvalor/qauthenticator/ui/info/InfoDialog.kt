/*
 * Shows device and app details inside a loading dialog. onCreateView lets the parent build its
 * view first, then binds the dialog_info content returned by setContent. onStart registers
 * observers on the view model's LiveData, asks it to fetch, and marks the status loaded.
 */
package it.renvalor.qauthenticator.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.fragment.LoadingDialog
import it.renvalor.qauthenticator.common.fragment.StatusFragmentType
import it.renvalor.qauthenticator.databinding.DialogInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfoDialog: LoadingDialog() {

    // view binding
    private var _binding: DialogInfoBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    // view model
    private val viewModel : InfoViewModel by viewModel()

    //----------------------------------------------------------------------------------------------
    //-------- VIEWS METHODS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val superView = super.onCreateView(inflater, container, savedInstanceState)
        // The parent's view is returned, not the bound content, so the content is expected to sit
        // inside it.
        _binding = DialogInfoBinding.bind(setContent(R.layout.dialog_info))
        return superView
    }

    override fun onStart() {
        super.onStart()
        // Observers are attached before fetch so each posted value reaches its text view.
        bindData()
        viewModel.fetch()
        // Set right after fetch is requested; values sent with postValue arrive later on the main
        // thread.
        setStatus(StatusFragmentType.LOADED)
    }

    private fun bindData() {
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
        viewModel.deviceID.observe(this.viewLifecycleOwner, { binding.deviceID.text = it })
        viewModel.pushToken.observe(this.viewLifecycleOwner, { binding.pushToken.text = it })
        viewModel.deviceModel.observe(this.viewLifecycleOwner, { binding.deviceModel.text = it })
        viewModel.deviceProducer.observe(this.viewLifecycleOwner, { binding.deviceProducer.text = it })
        viewModel.androidVersion.observe(this.viewLifecycleOwner, { binding.androidVersion.text = it })
        viewModel.appVersion.observe(this.viewLifecycleOwner, { binding.appVersion.text = it })
    }
}
