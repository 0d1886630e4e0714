/*
 * Displays the stored users in a loading-aware dialog, lets the user delete one after a
 * confirmation alert, and opens the scanner to add another. onStart asks the view model to fetch;
 * the result comes back through fetchResult into handleResult, which leads to onSuccess or
 * onFailure here. onSuccess builds an adapter over the view model's userList and forwards row
 * actions to the view model, whose menu and removal events then redraw rows. Those observers use
 * the adapter getter, which expects onSuccess to have installed an adapter first.
 */
package it.renvalor.qauthenticator.ui.userlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.alertdialog.ZZAlertDialog
import it.renvalor.qauthenticator.common.alertdialog.ZZAlertModel
import it.renvalor.qauthenticator.common.exceptions.ZZException
import it.renvalor.qauthenticator.common.extensions.getLocalizedMessage
import it.renvalor.qauthenticator.common.fragment.LoadingDialog
import it.renvalor.qauthenticator.common.fragment.StatusFragmentType
import it.renvalor.qauthenticator.common.interfaces.ResultCompatible
import it.renvalor.qauthenticator.databinding.DialogUserListBinding
import it.renvalor.qauthenticator.ui.userlist.UserAction.DeletionAction
import it.renvalor.qauthenticator.ui.userlist.UserAction.SelectionAction
import it.renvalor.qauthenticator.ui.userlist.UserAction.ShowMenuAction
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Dialog used to show multiple users to the user. In this dialog user is able to delete any
 * active user.
 */
class UserListDialog : LoadingDialog(), ResultCompatible<Boolean> {

    private var _binding: DialogUserListBinding? = null
    /**
     * Throws if read before onCreateView has assigned the binding.
     */
    private val binding get() = _binding!!
    /**
     * The cast throws while no adapter is set, for example before the first successful fetch.
     */
    private val adapter get() = binding.recyclerView.adapter as UserListAdapter
    private val viewModel by viewModel<UserListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The dialog layout goes in through the base class's setContent, while the base view is
        // what gets returned.
        _binding = DialogUserListBinding.bind(setContent(R.layout.dialog_user_list))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureUI()
        bindData()
    }

    override fun onStart() {
        super.onStart()
        // Observers are attached with the view, before this fetch, so its result and later events
        // reach this dialog.
        viewModel.fetchUser()
    }

    private fun configureUI() {
        val mLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = mLayoutManager
        val dividerItemDecoration = DividerItemDecoration(
            context,
            mLayoutManager.orientation
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Subscribe to this fragment's view model live data to be notified about data/status changes
     */
    private fun bindData() {
        viewModel.fetchResult.observe(viewLifecycleOwner) { result -> handleResult(result) }
        // Each event holds the previous and current menu positions. For example, (-1, 3) redraws
        // only row 3, and (3, 5) redraws rows 3 and 5.
        viewModel.refreshUserMenuEvent.observe(viewLifecycleOwner) {
            // If first position is not -1, refresh previous selected item
            if (it.first != -1) adapter.notifyItemChanged(it.first)
            // Refresh current selected item
            adapter.notifyItemChanged(it.second)
        }
        viewModel.removeUserEvent.observe(viewLifecycleOwner) {
            adapter.notifyItemRemoved(it)
            // Rebinds the rows from the removed index onward, so their stored long-click positions
            // match the shifted list.
            adapter.notifyItemRangeChanged(it, viewModel.userList.size)
            showHideNoUsersText(adapter.itemCount)
        }
        binding.floatingAddButton.setOnClickListener {
            // The dialog is dismissed before navigating to the scanner.
            dismiss()
            redirectToScannerFragment()
        }
    }

    /**
     * Observe user's adapter actions and delegates them into proper view model functions
     */
    override fun onSuccess(resultObject: Boolean) {
        // When the result is false, no adapter is installed and the status stays unchanged.
        if (!resultObject) {
            return
        }
        // Each successful fetch installs a new adapter. Its actions are observed with the view's
        // lifecycle, so the observer goes away with the view.
        val adapter = UserListAdapter(viewModel.userList)
        adapter.action.observe(viewLifecycleOwner, {
            when (it) {
                is SelectionAction -> {
                }
                is DeletionAction -> showDeletingUserAlert(it.listUser)
                is ShowMenuAction -> viewModel.showMenu(it.position)
            }
        })
        // An empty list shows the no-users text instead of blank space.
        showHideNoUsersText(adapter.itemCount)
        binding.recyclerView.adapter = adapter
        setStatus(StatusFragmentType.LOADED)
    }

    override fun onFailure(exception: Throwable) {
        // The code is taken only from a ZZException. Any other exception gives null.
        val code = (exception as? ZZException)?.code
        setErrorMessage(exception.getLocalizedMessage(context), code)
        setStatus(StatusFragmentType.ERROR)
    }

    private fun showHideNoUsersText(itemCount: Int) {
        if (itemCount != 0) binding.noUsers.visibility = View.GONE
        else binding.noUsers.visibility = View.VISIBLE
    }

    private fun showDeletingUserAlert(listUser: ListUser) {
        // If the fragment is no longer attached, no alert is shown.
        val context = context ?: return
        val title = getString(R.string.attention_alert_title)
        val message = getString(R.string.dialog_users_alert_title_confirm, listUser.user.login)
        val acceptButton = getString(R.string.ok_button)
        val cancelButton = getString(R.string.cancel_button)
        val model = ZZAlertModel(title, message, false, acceptButton, cancelButton)
        // The lambda passed to show is what calls removeUser for this entry.
        ZZAlertDialog(context, model).show({
            viewModel.removeUser(listUser)
        })
    }

    private fun redirectToScannerFragment() {
        findNavController().navigate(R.id.action_global_scannerFragment)
    }
}
