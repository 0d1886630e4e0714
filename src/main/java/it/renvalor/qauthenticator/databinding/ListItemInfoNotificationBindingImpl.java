/*
 * Fills an info-notification list item from a NotificationListPresenter. The constructor maps the
 * layout's views into an array, clears their tags and calls invalidateAll; setting the presenter
 * raises a dirty bit and requests a rebind; executeBindings later takes and clears the dirty bits
 * under the object lock, reads each value from the presenter once and pushes texts, text colors
 * and the row background into the views. mDirtyFlags is the state these steps share, and
 * hasPendingBindings just reports whether any bit is still set.
 */
package it.renvalor.qauthenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.renvalor.qauthenticator.R;

public class ListItemInfoNotificationBindingImpl extends ListItemInfoNotificationBinding {

    /**
     * This item includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and stored at slots 5 to 7 of the
        // bindings array, after the slots used by tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notificationIcon, 5);
        sViewsWithIds.put(R.id.notificationTextContainer, 6);
        sViewsWithIds.put(R.id.senderDateContainer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemInfoNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slots 0 to 4 hold the views carrying binding tags
        // in the layout and slots 5 to 7 the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemInfoNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; array slots go to the parent constructor by position, e.g. slot 1
        // becomes senderTV and slot 3 titleTV, so these indexes must stay in step with the
        // layout's tags.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The layout's marker tags on bound views are cleared once mapped; setRootTag then stores
        // this binding on the root so a later lookup of the binding for that view returns this
        // object.
        this.dateTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTV.setTag(null);
        this.senderTV.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        // Starting with the invalidate bit set makes the first executeBindings apply values even
        // before any presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; plain assignment drops other bits because
                // everything is rebound anyway.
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
        // Only variable id 1 is handled, the same id the setter passes to notifyPropertyChanged;
        // any other id returns false so the caller knows the value was not applied.
        boolean variableSet = true;
        if (1 == variableId) {
            setNotificaitonListPresenter((it.renvalor.qauthenticator.ui.notificationlist.NotificationListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificaitonListPresenter(@Nullable it.renvalor.qauthenticator.ui.notificationlist.NotificationListPresenter NotificaitonListPresenter) {
        // The field is written before the dirty bit is raised, so the scheduled rebind reads the
        // new presenter.
        this.mNotificaitonListPresenter = NotificaitonListPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property id 1, then requestRebind schedules executeBindings rather
        // than running it immediately.
        notifyPropertyChanged(1);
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
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // raises fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.renvalor.qauthenticator.ui.notificationlist.NotificationListPresenter notificaitonListPresenter = mNotificaitonListPresenter;
        java.lang.String notificaitonListPresenterTitle = null;
        java.lang.String notificaitonListPresenterMessage = null;
        int notificaitonListPresenterNotificationSenderTextColor = 0;
        android.graphics.drawable.Drawable notificaitonListPresenterNotificationBackground = null;
        java.lang.String notificaitonListPresenterDate = null;
        java.lang.String notificaitonListPresenterSender = null;
        int notificaitonListPresenterNotificationTextColor = 0;

        // Mask 0x3 covers both the presenter bit and the invalidate bit, so either triggers a full
        // read; with a null presenter every local keeps its default.
        if ((dirtyFlags & 0x3L) != 0) {
                if (notificaitonListPresenter != null) {
                    // read notificaitonListPresenter.title
                    notificaitonListPresenterTitle = notificaitonListPresenter.getTitle();
                    // read notificaitonListPresenter.message
                    notificaitonListPresenterMessage = notificaitonListPresenter.getMessage();
                    // read notificaitonListPresenter.getNotificationSenderTextColor(getRoot().getContext())
                    notificaitonListPresenterNotificationSenderTextColor = notificaitonListPresenter.getNotificationSenderTextColor(getRoot().getContext());
                    // read notificaitonListPresenter.getNotificationBackground(getRoot().getContext())
                    notificaitonListPresenterNotificationBackground = notificaitonListPresenter.getNotificationBackground(getRoot().getContext());
                    // read notificaitonListPresenter.getDate(getRoot().getContext())
                    notificaitonListPresenterDate = notificaitonListPresenter.getDate(getRoot().getContext());
                    // read notificaitonListPresenter.sender
                    notificaitonListPresenterSender = notificaitonListPresenter.getSender();
                    // read notificaitonListPresenter.getNotificationTextColor(getRoot().getContext())
                    notificaitonListPresenterNotificationTextColor = notificaitonListPresenter.getNotificationTextColor(getRoot().getContext());
                }
        }
        // Worked case with no presenter: texts and the row background become null and every text
        // color 0, which as an ARGB int is fully transparent. Sender text takes its own color,
        // while date, message and title share getNotificationTextColor.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTV, notificaitonListPresenterDate);
            this.dateTV.setTextColor(notificaitonListPresenterNotificationTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, notificaitonListPresenterNotificationBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTV, notificaitonListPresenterMessage);
            this.messageTV.setTextColor(notificaitonListPresenterNotificationTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderTV, notificaitonListPresenterSender);
            this.senderTV.setTextColor(notificaitonListPresenterNotificationSenderTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, notificaitonListPresenterTitle);
            this.titleTV.setTextColor(notificaitonListPresenterNotificationTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificaitonListPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
