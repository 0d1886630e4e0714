/*
 * Declares the typed holder for the list_item_info_notification layout: seven public view
 * references plus one bindable NotificationListPresenter whose setter is left abstract for
 * ListItemInfoNotificationBindingImpl. The static inflate and bind methods hand off to
 * ViewDataBinding, which inflates or wraps the layout and returns the binding for that layout as
 * this type. The overloads without a component argument use DataBindingUtil's default component.
 * After a presenter is set, the concrete class fills these views from it.
 */
package it.renvalor.qauthenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.renvalor.qauthenticator.ui.notificationlist.NotificationListPresenter;

/**
 * Data binding for <b>list_item_info_notification.xml</b> layout file.
 */
public abstract class ListItemInfoNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateTV;

  @NonNull
  public final AppCompatTextView messageTV;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final ConstraintLayout notificationTextContainer;

  @NonNull
  public final ConstraintLayout senderDateContainer;

  @NonNull
  public final AppCompatTextView senderTV;

  @NonNull
  public final AppCompatTextView titleTV;

  @Bindable
  protected NotificationListPresenter mNotificaitonListPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding listens to; the
   * concrete class passes 0.
   */
  protected ListItemInfoNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateTV, AppCompatTextView messageTV, AppCompatImageView notificationIcon,
      ConstraintLayout notificationTextContainer, ConstraintLayout senderDateContainer,
      AppCompatTextView senderTV, AppCompatTextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTV = dateTV;
    this.messageTV = messageTV;
    this.notificationIcon = notificationIcon;
    this.notificationTextContainer = notificationTextContainer;
    this.senderDateContainer = senderDateContainer;
    this.senderTV = senderTV;
    this.titleTV = titleTV;
  }

  /**
   * Implementations store the presenter, mark the bindings dirty and schedule a rebind instead of
   * updating the views at once.
   */
  public abstract void setNotificaitonListPresenter(@Nullable NotificationListPresenter notificaitonListPresenter);

  @Nullable
  public NotificationListPresenter getNotificaitonListPresenter() {
    return mNotificaitonListPresenter;
  }

  @NonNull
  public static ListItemInfoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemInfoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and attaches the result to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ListItemInfoNotificationBinding>inflateInternal(inflater, it.renvalor.qauthenticator.R.layout.list_item_info_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemInfoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemInfoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemInfoNotificationBinding>inflateInternal(inflater, it.renvalor.qauthenticator.R.layout.list_item_info_notification, null, false, component);
  }

  @NonNull
  public static ListItemInfoNotificationBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemInfoNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind wraps the view as a binding for this layout id; the cast
    // depends on that layout resolving to this class.
    return (ListItemInfoNotificationBinding)bind(component, view, it.renvalor.qauthenticator.R.layout.list_item_info_notification);
  }
}
