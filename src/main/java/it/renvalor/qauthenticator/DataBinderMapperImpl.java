/*
 * Maps the app's two list-item data binding layouts to their generated binding classes; the
 * androidx DataBinderMapperImpl adds it to its merged mapper at start. A binding is made only when
 * the layout id and the root view's tag agree; every other request gets null or 0.
 */
package it.renvalor.qauthenticator;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import it.renvalor.qauthenticator.databinding.ListItemInfoNotificationBindingImpl;
import it.renvalor.qauthenticator.databinding.ListItemUserBindingImpl;

/**
 * Maps the app's data binding layouts (root tagged "layout/<name>_0") to their *BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String USER_TAG = "layout/list_item_user_0";
    private static final String INFO_NOTIFICATION_TAG = "layout/list_item_info_notification_0";
    /**
     * Index equals the BR constant, so this order must follow BR: index 1 is
     * notificaitonListPresenter because BR.notificaitonListPresenter is 1.
     */
    private static final String[] BR_NAMES = {"_all", "notificaitonListPresenter", "userListPresenter"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A view inflated from list_item_user whose root lacks the expected tag returns null, not
        // a binding.
        if (layoutId == R.layout.list_item_user && USER_TAG.equals(tag)) {
            return new ListItemUserBindingImpl(component, view);
        }
        if (layoutId == R.layout.list_item_info_notification && INFO_NOTIFICATION_TAG.equals(tag)) {
            return new ListItemInfoNotificationBindingImpl(component, view);
        }
        return null;
    }

    /**
     * None of these layouts is bound from several root views, so this always gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup; a tag naming neither layout gives 0.
        if (USER_TAG.equals(tag)) {
            return R.layout.list_item_user;
        }
        if (INFO_NOTIFICATION_TAG.equals(tag)) {
            return R.layout.list_item_info_notification;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // For example, id 2 gives "userListPresenter", while 3 or -1 fall outside the array and
        // give null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Adds the base adapters' mapper.
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
