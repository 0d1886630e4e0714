package it.renvalor.qauthenticator.ui.userlist

import it.renvalor.qauthenticator.common.livedata.SingleLiveEvent
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel

class UserListViewModel(
        private val sharedPreferencesManager: ISharedPreferencesManager
) : ZZViewModel() {

    var userList = mutableListOf<ListUser>()

    //Private property to manage menu user
    private var oldPosition = -1

    //UserListViewModel events
    val fetchResult: SingleLiveEvent<Result<Boolean>> by lazy {
        SingleLiveEvent<Result<Boolean>>()
    }
    val refreshUserMenuEvent: SingleLiveEvent<Pair<Int,Int>> by lazy {
        SingleLiveEvent<Pair<Int,Int>>()
    }
    val removeUserEvent: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent<Int>()
    }

    /**
     * Rebuilds the list from the stored users, with the menu open at the given position.
     */
    fun fetchUser(openMenuAtPosition:Int? = null) {
        userList = sharedPreferencesManager.users.mapIndexed { index, user ->
            ListUser(user, openMenuAtPosition == index)
        }.toMutableList()
        // The rebuilt rows show only this menu, so the remembered one follows it.
        oldPosition = openMenuAtPosition ?: -1

        fetchResult.postValue(Result.success(true))
    }

    fun removeUser(listUser: ListUser) {
        sharedPreferencesManager.removeUser(listUser.user)

        // The index is taken before removal and is -1 if the item is absent.
        val index = userList.indexOf(listUser)
        userList.remove(listUser)
        removeUserEvent.postValue(index)
        // Indices shift after a removal, so the remembered open menu is forgotten.
        oldPosition = -1
    }

    /**
     * Manage show menu
     * @param position is a valid list index.
     */
    fun showMenu(position: Int) {
        userList[position].menuShown = true
        // The list may have shrunk since the last call, so a stale index is dropped instead of
        // being read out of bounds.
        if (oldPosition >= userList.size) oldPosition = -1
        // On the same row this undoes the line above, so a second tap closes the menu.
        if (oldPosition != -1) {
            userList[oldPosition].menuShown = false
        }
        refreshUserMenuEvent.postValue(Pair(oldPosition, position))

        oldPosition =
                if (oldPosition == position) {
                    -1
                } else {
                    position
                }
    }

}
