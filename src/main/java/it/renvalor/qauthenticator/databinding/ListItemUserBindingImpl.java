/*
 * Fills a user list item from a UserListPresenter. The constructor maps the views into an array,
 * clears their tags and calls invalidateAll; setUserListPresenter raises a dirty bit and requests
 * a rebind; executeBindings takes and clears the bits under the object lock, reads the presenter's
 * values once and applies texts, the actions visibility and the row background color. mDirtyFlags
 * is the shared state, and hasPendingBindings reports whether any bit remains set.
 */
package it.renvalor.qauthenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.renvalor.qauthenticator.R;

public class ListItemUserBindingImpl extends ListItemUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The user info container, three title labels and the delete button have no binding
        // expressions, so they are found by id and placed at slots 6 to 10.
        sViewsWithIds.put(R.id.layoutUserInfo, 6);
        sViewsWithIds.put(R.id.userLoginTitle, 7);
        sViewsWithIds.put(R.id.userCafTitle, 8);
        sViewsWithIds.put(R.id.userOfficeTitle, 9);
        sViewsWithIds.put(R.id.userDelete, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots in all: 0 to 5 come from views carrying binding tags in the layout, including
        // the root at slot 0, and 6 to 10 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parent parameters by position, e.g. slot 5 becomes layoutUserActions and
        // slot 1 userEnvironment; these indexes must stay in step with the layout's tags.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Marker tags on bound views are cleared once mapped; setRootTag stores this binding on
        // the root so a later lookup for that view returns it.
        this.layoutUserActions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userCaf.setTag(null);
        this.userEnvironment.setTag(null);
        this.userLogin.setTag(null);
        this.userOffice.setTag(null);
        setRootTag(root);
        // Setting the invalidate bit first makes the initial pass apply values even with no
        // presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; assignment replaces any earlier bits since
                // everything is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled, matching the id the setter passes to
        // notifyPropertyChanged; other ids return false.
        if (2 == variableId) {
            setUserListPresenter((it.renvalor.qauthenticator.ui.userlist.UserListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserListPresenter(@Nullable it.renvalor.qauthenticator.ui.userlist.UserListPresenter UserListPresenter) {
        // The field is written before the dirty bit, so the scheduled rebind sees the new
        // presenter.
        this.mUserListPresenter = UserListPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (localFieldCount is 0), so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets a setter that runs mid-pass raise new
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.renvalor.qauthenticator.ui.userlist.UserListPresenter userListPresenter = mUserListPresenter;
        java.lang.CharSequence userListPresenterUserOffice = null;
        java.lang.String userListPresenterUserEnvironmentAlias = null;
        java.lang.CharSequence userListPresenterUserCaf = null;
        int userListPresenterUserCellBGColor = 0;
        int userListPresenterUserMenuShow = 0;
        java.lang.String userListPresenterUserLogin = null;

        // Mask 0x3 covers the presenter bit and the invalidate bit; with a null presenter the
        // locals keep their defaults.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userListPresenter != null) {
                    // read userListPresenter.userOffice
                    userListPresenterUserOffice = userListPresenter.getUserOffice();
                    // read userListPresenter.userEnvironmentAlias
                    userListPresenterUserEnvironmentAlias = userListPresenter.getUserEnvironmentAlias();
                    // read userListPresenter.userCaf
                    userListPresenterUserCaf = userListPresenter.getUserCaf();
                    // read userListPresenter.getUserCellBGColor(getRoot().getContext())
                    userListPresenterUserCellBGColor = userListPresenter.getUserCellBGColor(getRoot().getContext());
                    // read userListPresenter.userMenuShow
                    userListPresenterUserMenuShow = userListPresenter.getUserMenuShow();
                    // read userListPresenter.userLogin
                    userListPresenterUserLogin = userListPresenter.getUserLogin();
                }
        }
        // getUserMenuShow is passed straight to setVisibility, so it must be a View visibility
        // constant; with no presenter the value 0 equals View.VISIBLE and the actions stay shown,
        // while a background color of 0 becomes a transparent ColorDrawable.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutUserActions.setVisibility(userListPresenterUserMenuShow);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(userListPresenterUserCellBGColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userCaf, userListPresenterUserCaf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEnvironment, userListPresenterUserEnvironmentAlias);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userLogin, userListPresenterUserLogin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userOffice, userListPresenterUserOffice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userListPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
