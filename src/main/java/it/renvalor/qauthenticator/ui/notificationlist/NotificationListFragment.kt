/*
 * Shows the user's info notifications in a RecyclerView with a search bar, and opens a tapped one
 * in a detail screen. On every start, bindData re-registers observers and the view model is asked
 * to fetch. The fetch result goes to handleResult from ResultCompatible, whose callbacks here are
 * onSuccess and onFailure, while search results go to handleSearch. onSuccess copies the result
 * into dataSet and builds a new adapter from it; handleSearch and markInfoNotificationAsReadInRV
 * then change that same list object and notify the adapter. NotificationEvent streams trigger a
 * forced refetch or a read mark, then re-apply any typed query.
 */
package it.renvalor.qauthenticator.ui.notificationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.exceptions.ZZException
import it.renvalor.qauthenticator.common.extensions.getID
import it.renvalor.qauthenticator.common.extensions.getLocalizedMessage
import it.renvalor.qauthenticator.common.extensions.isInfoNotification
import it.renvalor.qauthenticator.common.fragment.LoadingFragment
import it.renvalor.qauthenticator.common.fragment.StatusFragmentType
import it.renvalor.qauthenticator.common.interfaces.CloseHandlerCompatible
import it.renvalor.qauthenticator.common.interfaces.ResultCompatible
import it.renvalor.qauthenticator.common.interfaces.SingleJobCompatible
import it.renvalor.qauthenticator.common.objects.CloseHandler
import it.renvalor.qauthenticator.common.objects.NotificationEvent
import it.renvalor.qauthenticator.common.objects.TrackedReference
import it.renvalor.qauthenticator.databinding.FragmentNotificationlistBinding
import it.renvalor.qauthenticator.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicBoolean

class NotificationListFragment : LoadingFragment(), ResultCompatible<List<InfoNotification>>, SingleJobCompatible {

    private var _binding: FragmentNotificationlistBinding? = null
    override var jobDone = AtomicBoolean(false)

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Null until onSuccess has installed a NotificationListAdapter, that is before a successful
     * fetch.
     */
    private val adapter: NotificationListAdapter? get() = binding.recyclerView.adapter as NotificationListAdapter?

    private val viewModel: NotificationListViewModel by viewModel()
    /**
     * Positions in this list are the positions the adapter is notified about, so it must be
     * changed in place after onSuccess rather than reassigned.
     */
    private var dataSet = mutableListOf<InfoNotification>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? MainActivity)?.supportActionBar?.show()
        // The view returned is LoadingFragment's own; the list layout goes through
        // setContentGradient, and the binding is bound to the view that call returns.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentNotificationlistBinding.bind(setContentGradient(R.layout.fragment_notificationlist))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureUI()
    }

    override fun onStart() {
        super.onStart()
        // Observers are set up before the fetch is requested; this plain fetch omits the
        // forceRefresh flag that the new-notification event passes.
        bindData()
        viewModel.fetch()
    }

    private fun configureUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun bindData() {
        // Replaces the last start's observers, so a result is handled once per start.
        viewModel.notificationListResult.removeObservers(viewLifecycleOwner)
        viewModel.searchListResult.removeObservers(viewLifecycleOwner)
        NotificationEvent.infoNotificationEvent.removeObservers(viewLifecycleOwner)
        NotificationEvent.closedInfoNotificationEvent.removeObservers(viewLifecycleOwner)
        viewModel.notificationListResult.observe(viewLifecycleOwner) {
            handleResult(it)
            // Before any successful fetch there is no adapter, so the count is taken as 0 and the
            // no-messages text is shown.
            showHideNoMessagesText(adapter?.itemCount ?: 0)
        }
        viewModel.searchListResult.observe(viewLifecycleOwner) {
            handleSearch(it)
            showHideNoMessagesText(adapter?.itemCount ?: 0)
        }

        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit and every keystroke both search; returning false lets the SearchView run
                // its default handling as well.
                viewModel.search(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.search(newText)
                return false
            }
        })

        binding.searchBar.setOnClickListener {
            (it as SearchView).onActionViewExpanded()
        }
        // Must be called when there's a new notification
        NotificationEvent.infoNotificationEvent.observe(viewLifecycleOwner) {
            // Only events whose data is an info notification force a refetch, but every event
            // re-applies the current query.
            if (it.data.isInfoNotification()) {
                viewModel.fetch(forceRefresh = true)
            }
            restoreSearch()
        }
        // Must be called when a notification goes from unread to read
        NotificationEvent.closedInfoNotificationEvent.observe(viewLifecycleOwner) {
            // read is compared with true, so a null read state is treated as not read.
            if (it.read == true) {
                markInfoNotificationAsReadInRV(it.data.getID())
            }
            restoreSearch()
        }
    }

    /**
     * An empty query does nothing, leaving the list as last fetched or searched.
     */
    private fun restoreSearch() {
        binding.searchBar.query.let {
            if (it.isNotEmpty()) {
                viewModel.search(it.toString())
            }
        }
    }

    /**
     * Finds the first item whose id equals notificationID (a null id matches an item with a null
     * id). Example: ids [a, b, c] and "b" give index 1; the view model marks that item and row 1
     * is redrawn. No match means no change.
     */
    fun markInfoNotificationAsReadInRV(notificationID: String?) {
        val itemModified = dataSet.indexOfFirst {
            it.id == notificationID
        }
        if (itemModified != -1) {
            viewModel.markInfoNotificationAsRead(dataSet[itemModified])
            adapter?.notifyItemChanged(itemModified)
        }
    }

    /**
     * Each success builds a fresh adapter and a fresh action observer tied to the view lifecycle.
     */
    override fun onSuccess(resultObject: List<InfoNotification>) {
        dataSet = resultObject.toMutableList()
        NotificationListAdapter(dataSet).also { listAdapter ->
            listAdapter.action.observe(viewLifecycleOwner) { action ->
                if (action is NotificationAction.SelectionAction) {
                    action.infoNotification.let { infoNotification ->

                        val message = infoNotification.toNotificationMessage()

                        // Runs when the detail screen closes: the item is marked read in this
                        // list, then the back stack is popped.
                        val handler: CloseHandlerCompatible = CloseHandler {
                            markInfoNotificationAsReadInRV(message.data.getID())
                            findNavController().navigateUp()
                        }

                        val bundle = Bundle().apply {
                            // The destination has to read these same two keys.
                            putParcelable("MESSAGE_KEY", message)
                            // The handler is wrapped in TrackedReference so it can be stored in
                            // the Bundle as a Parcelable.
                            putParcelable("CLOSURE_KEY", TrackedReference(handler))
                        }
                        findNavController().navigate(R.id.action_notificationListFragment_to_infoNotificationFragment, bundle)
                    }
                }
            }
            binding.recyclerView.adapter = listAdapter
        }
    }

    override fun onFailure(exception: Throwable) {
        // Only a ZZException carries a code; for any other error the code is null.
        val code = (exception as? ZZException)?.code
        setErrorMessage(exception.getLocalizedMessage(context), code)
        setStatus(StatusFragmentType.ERROR)
    }

    /**
     * Refills the existing list instead of building a new adapter, so the observer attached in
     * onSuccess stays in place.
     */
    private fun handleSearch(list: List<InfoNotification>) {
        dataSet.clear()
        dataSet.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    private fun showHideNoMessagesText(itemCount: Int) {
        binding.noMessages.isVisible = itemCount == 0
    }
}
