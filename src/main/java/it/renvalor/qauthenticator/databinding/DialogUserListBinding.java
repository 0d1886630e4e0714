/*
 * Binds the dialog_user_list layout: a title, a RecyclerView, a noUsers text view and a floating
 * add button inside a ConstraintLayout root. inflate creates the tree, and bind collects the four
 * children. bind returns the binding only when all four are present and otherwise throws a
 * NullPointerException with the first missing view's resource name.
 */
package it.renvalor.qauthenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.renvalor.qauthenticator.R;

@SuppressWarnings("all")
public final class DialogUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the floating_add_button ID, whose spelling differs from this field's name.
   */
  @NonNull
  public final FloatingActionButton floatingAddButton;

  @NonNull
  public final AppCompatTextView noUsers;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  private DialogUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingAddButton, @NonNull AppCompatTextView noUsers,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.floatingAddButton = floatingAddButton;
    this.noUsers = noUsers;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own. When attachToParent is true the root is added with
   * addView, so parent must then be non-null.
   */
  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserListBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    missingId: {
      // The order of lookups decides which ID the error cites: with recyclerView and title both
      // absent, recyclerView is named.
      id = R.id.floating_add_button;
      FloatingActionButton floatingAddButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingAddButton == null) {
        break missingId;
      }

      id = R.id.noUsers;
      AppCompatTextView noUsers = ViewBindings.findChildViewById(rootView, id);
      if (noUsers == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is some other ViewGroup.
      return new DialogUserListBinding((ConstraintLayout) rootView, floatingAddButton, noUsers,
          recyclerView, title);
    }
    // getResourceName resolves id, which still holds the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
