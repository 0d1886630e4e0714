package it.renvalor.qauthenticator.ui.notificationlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import it.renvalor.qauthenticator.databinding.ListItemInfoNotificationBinding

class NotificationListAdapter(private val dataSet: List<InfoNotification>) :
    RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {

    /**
     * One LiveData shared by every ViewHolder, so one observer receives clicks from all rows.
     */
    val action: MutableLiveData<NotificationAction> by lazy {
        MutableLiveData<NotificationAction>()
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Not attached to parent; RecyclerView adds the row itself.
        val binding = ListItemInfoNotificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, action)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        holder.bind(dataSet[position])
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataSet.size


    class ViewHolder(
        private val itemBinding: ListItemInfoNotificationBinding,
        private val action: MutableLiveData<NotificationAction>
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(infoNotification: InfoNotification) {

            // Both presenter and listener are replaced on each bind, so recycled rows reflect the
            // current item.
            itemBinding.notificaitonListPresenter =
                NotificationListPresenter(infoNotification)
            itemBinding.root.setOnClickListener {
                // postValue delivers on the main thread later; several clicks before delivery keep
                // only the last.
                action.postValue(NotificationAction.SelectionAction(infoNotification))
            }
        }
    }
}
