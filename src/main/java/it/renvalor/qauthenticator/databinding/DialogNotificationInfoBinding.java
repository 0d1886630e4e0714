/*
 * Binds the dialog_notification_info layout, exposing a close button, title, sender, date and body
 * text views, and two inner ConstraintLayouts. inflate builds the detached tree and passes its
 * root to bind. bind looks up all seven children in turn and either returns the binding or throws
 * a NullPointerException naming the first one missing. Every view here is required, and there is
 * no footer.
 */
package it.renvalor.qauthenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.renvalor.qauthenticator.R;

@SuppressWarnings("all")
public final class DialogNotificationInfoBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so it is the same object that was inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView notificationBody;

  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final AppCompatTextView notificationDate;

  @NonNull
  public final AppCompatTextView notificationSender;

  @NonNull
  public final AppCompatTextView notificationTitle;

  /**
   * Private, with bind as the sole route to an instance, so every field is non-null.
   */
  private DialogNotificationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull ConstraintLayout containerLayout,
      @NonNull AppCompatTextView notificationBody,
      @NonNull ConstraintLayout notificationContainer,
      @NonNull AppCompatTextView notificationDate, @NonNull AppCompatTextView notificationSender,
      @NonNull AppCompatTextView notificationTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.containerLayout = containerLayout;
    this.notificationBody = notificationBody;
    this.notificationContainer = notificationContainer;
    this.notificationDate = notificationDate;
    this.notificationSender = notificationSender;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only shapes the root's layout params during inflation. Adding the root to it
   * depends on attachToParent, which then requires parent to be non-null.
   */
  @NonNull
  public static DialogNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not the parent, because the inflater was told not to
    // attach.
    return bind(root);
  }

  @NonNull
  public static DialogNotificationInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so after a break id is the ID not found. If
      // closeButton and notificationDate were both missing, only closeButton would be reported.
      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.notificationBody;
      AppCompatTextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      ConstraintLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notificationDate;
      AppCompatTextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notificationSender;
      AppCompatTextView notificationSender = ViewBindings.findChildViewById(rootView, id);
      if (notificationSender == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout fails
      // the cast here.
      return new DialogNotificationInfoBinding((ConstraintLayout) rootView, closeButton,
          containerLayout, notificationBody, notificationContainer, notificationDate,
          notificationSender, notificationTitle);
    }
    // Reports the resource name rather than the raw integer so the failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
