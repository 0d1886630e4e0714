/*
 * Loads stored info notifications into an in-memory list, publishes that list wrapped in a Result,
 * and filters the same list for searches. fetch must run before search returns anything, because
 * search reads only the cached originalList.
 */
package it.renvalor.qauthenticator.ui.notificationlist

import androidx.lifecycle.MutableLiveData
import it.renvalor.qauthenticator.common.interfaces.SingleJobCompatible
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.objects.toInfoNotification
import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Result

class NotificationListViewModel (private val sharedPreferencesManager: ISharedPreferencesManager):
    ZZViewModel(), SingleJobCompatible {

    override var jobDone: AtomicBoolean = AtomicBoolean(false)

    /**
     * Cached snapshot that search filters and whose objects markInfoNotificationAsRead changes; it
     * stays empty until fetch runs.
     */
    private var originalList: List<InfoNotification> = emptyList()

    val notificationListResult: MutableLiveData<Result<List<InfoNotification>>> by lazy {
        MutableLiveData<Result<List<InfoNotification>>>()
    }

    val searchListResult: MutableLiveData<List<InfoNotification>> by lazy {
        MutableLiveData<List<InfoNotification>>()
    }

    fun fetch(forceRefresh: Boolean = false) {
        // Without forceRefresh, compareAndSet lets only the first call through and later calls
        // return early; forceRefresh skips the check and leaves jobDone unchanged.
        if(!forceRefresh && !this.jobDone.compareAndSet(false, true)) return

        originalList = this.sharedPreferencesManager.getInfoNotificationList().map {
            it.toInfoNotification()
        }

        this.notificationListResult.postValue(Result.success(this.originalList))
    }

    fun search(query: String?) {
        // A null or empty query posts the whole cached list instead of a filtered one.
        if (query.isNullOrEmpty()) {
            this.searchListResult.postValue(originalList)
        }
        else {
            // Case-insensitive match on sender, title or message; for example, query "BANK" keeps
            // an item whose sender is "MyBank".
            val list = this.originalList.filter {
                (it.sender.contains(query, true) || it.title.contains(query, true) || it.message.contains(query, true))
            }
            this.searchListResult.postValue(list)
        }
    }

    fun markInfoNotificationAsRead (element: InfoNotification) {
        // Changes the object held in originalList, so later search results show it as read; this
        // method does not write it back to preferences.
        element.read = true
    }

}
