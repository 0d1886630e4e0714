/*
 * Maps a ListUser to the values a user list row displays, including a background color picked by
 * environment type and the visibility of the row's menu; the getters read listUser on each access,
 * so a changed menuShown shows without a new presenter.
 */
package it.renvalor.qauthenticator.ui.userlist

import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.extensions.separator
import it.renvalor.qauthenticator.common.objects.EnvironmentType

class  UserListPresenter(val listUser: ListUser){

    val userLogin get() = listUser.user.login

    val userCaf get() = listUser.user.caf.separator()

    val userOffice get() =  listUser.user.office.separator()

    val userEnvironmentAlias get() =  listUser.user.environmentAlias

    fun getUserCellBGColor(context: Context) = getInternalUserCellBGColor(context)

    /**
     * TEST and DEV share one color, UNIDENTIFIED has its own, and every other type falls to the
     * prod color.
     */
    private fun getInternalUserCellBGColor(context: Context) = when (listUser.user.environmentType) {
        EnvironmentType.UNIDENTIFIED -> getInternalColorFromRes(context, R.color.user_bg_color_unidentified)
        EnvironmentType.TEST, EnvironmentType.DEV -> getInternalColorFromRes(context, R.color.user_bg_color_dev_test)
        else -> getInternalColorFromRes(context, R.color.user_bg_color_prod)
    }

    /**
     * The two-argument getColor exists only from API 23 (M), so older devices use the deprecated
     * form.
     */
    private fun getInternalColorFromRes(context: Context, id:Int) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getInternalColorFromResNewVersion(context, id)
        } else{
            getInternalColorFromResOldVersion(context,id)
        }

    @Suppress("DEPRECATION")
    private fun getInternalColorFromResOldVersion(context: Context, id:Int) =
        context.resources.getColor(id)

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun getInternalColorFromResNewVersion(context: Context, id:Int) =
        context.resources.getColor(id, null)

    /**
     * INVISIBLE, not GONE, keeps the hidden menu's space in the row.
     */
    val userMenuShow get() = if (listUser.menuShown) View.VISIBLE else View.INVISIBLE

}
