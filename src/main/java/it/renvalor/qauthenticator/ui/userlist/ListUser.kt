package it.renvalor.qauthenticator.ui.userlist

import it.renvalor.qauthenticator.data.repository.model.User

/**
 * Model used to bind user info into the UI. It holds a regular [User] object plus the `menuShown`
 * flag used to show user's menu (delete) using long click.
 */
data class ListUser(
    var user: User,
    var menuShown: Boolean
)
