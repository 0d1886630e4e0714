/*
 * Declares the typed holder for the list_item_user layout: ten public view references and one
 * bindable UserListPresenter whose setter is left abstract for ListItemUserBindingImpl. Static
 * inflate and bind methods delegate to ViewDataBinding, which inflates or wraps the layout and
 * returns it as this type; overloads without a component use DataBindingUtil's default component.
 * Once a presenter is set, the concrete class fills the login, CAF, office and environment texts,
 * the actions visibility and the row background from it.
 */
package it.renvalor.qauthenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.renvalor.qauthenticator.ui.userlist.UserListPresenter;

/**
 * Data binding for <b>list_item_user.xml</b> layout file.
 */
public abstract class ListItemUserBinding extends ViewDataBinding {
  /**
   * Container whose visibility the concrete binding sets from the presenter's userMenuShow value.
   */
  @NonNull
  public final ConstraintLayout layoutUserActions;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final AppCompatTextView userCaf;

  @NonNull
  public final AppCompatTextView userCafTitle;

  /**
   * Image button located by id only; the concrete binding assigns it no value from the presenter.
   */
  @NonNull
  public final AppCompatImageButton userDelete;

  @NonNull
  public final AppCompatTextView userEnvironment;

  @NonNull
  public final AppCompatTextView userLogin;

  @NonNull
  public final AppCompatTextView userLoginTitle;

  @NonNull
  public final AppCompatTextView userOffice;

  @NonNull
  public final AppCompatTextView userOfficeTitle;

  @Bindable
  protected UserListPresenter mUserListPresenter;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete class
   * passes 0.
   */
  protected ListItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutUserActions, ConstraintLayout layoutUserInfo,
      AppCompatTextView userCaf, AppCompatTextView userCafTitle,
      AppCompatImageButton userDelete, AppCompatTextView userEnvironment,
      AppCompatTextView userLogin, AppCompatTextView userLoginTitle,
      AppCompatTextView userOffice, AppCompatTextView userOfficeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutUserActions = layoutUserActions;
    this.layoutUserInfo = layoutUserInfo;
    this.userCaf = userCaf;
    this.userCafTitle = userCafTitle;
    this.userDelete = userDelete;
    this.userEnvironment = userEnvironment;
    this.userLogin = userLogin;
    this.userLoginTitle = userLoginTitle;
    this.userOffice = userOffice;
    this.userOfficeTitle = userOfficeTitle;
  }

  /**
   * Implementations store the presenter, mark bindings dirty and schedule a rebind rather than
   * updating views at once.
   */
  public abstract void setUserListPresenter(@Nullable UserListPresenter userListPresenter);

  @Nullable
  public UserListPresenter getUserListPresenter() {
    return mUserListPresenter;
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the given component and attaches to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ListItemUserBinding>inflateInternal(inflater, it.renvalor.qauthenticator.R.layout.list_item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemUserBinding>inflateInternal(inflater, it.renvalor.qauthenticator.R.layout.list_item_user, null, false, component);
  }

  @NonNull
  public static ListItemUserBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind wraps the view as a binding for this layout id; the cast relies on that
    // layout resolving to this class.
    return (ListItemUserBinding)bind(component, view, it.renvalor.qauthenticator.R.layout.list_item_user);
  }
}
