/*
 * Shows a list of ListUser entries in a RecyclerView, inflating one data-bound row per item and
 * wiring each row's clicks to a single LiveData owned by the adapter. Each ViewHolder gets that
 * LiveData when it is created, so delete taps and long presses from every row reach the same
 * observer. Rows are read from the given list by index on each bind, so whoever changes that list
 * must notify the adapter.
 */
package it.renvalor.qauthenticator.ui.userlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import it.renvalor.qauthenticator.databinding.ListItemUserBinding
import it.renvalor.qauthenticator.ui.userlist.UserAction.DeletionAction
import it.renvalor.qauthenticator.ui.userlist.UserAction.ShowMenuAction

/**
 * Adapter responsible to map user model into UI
 */
class UserListAdapter(
    private val dataSet: List<ListUser>
) : RecyclerView.Adapter<UserListAdapter.ViewHolder>() {

    /**
     * Created lazily on first access. Because rows use postValue, events are delivered on the main
     * thread, and several posts before delivery collapse into the last one.
     */
    val action: MutableLiveData<UserAction> by lazy { MutableLiveData() }

    /**
     * ViewHolder used to fill list_item_user info with binding. It uses [action] as a listener to
     * pass actions to upper hierarchy
     */
    class ViewHolder(
        private val itemBinding: ListItemUserBinding,
        private val action: MutableLiveData<UserAction>
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(listUser: ListUser, position: Int) {
            // A new presenter is set on every bind, so a recycled holder always shows its current
            // item.
            itemBinding.userListPresenter = UserListPresenter(listUser)
            itemBinding.userDelete.setOnClickListener {
                action.postValue(DeletionAction(listUser))
            }
            itemBinding.root.setOnLongClickListener {
                // The position is captured at bind time, so rows must be rebound after a removal
                // to keep it correct. Returning true consumes the long click.
                action.postValue(ShowMenuAction(position))
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, action)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataSet[position], position)
    }

    override fun getItemCount(): Int = dataSet.size
}
