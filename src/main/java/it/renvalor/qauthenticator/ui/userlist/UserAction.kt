package it.renvalor.qauthenticator.ui.userlist

/**
 * Possible actions coming from adapter inner views
 */
sealed class UserAction {
    /**
     * Carries the adapter position captured when the row was last bound.
     */
    class ShowMenuAction(val position: Int) : UserAction()
    class DeletionAction(val listUser: ListUser) : UserAction()
    class SelectionAction(val listUser: ListUser) : UserAction()
}
