/*
 * Binds the dialog_notification_auth layout: authorize and deny buttons, title, message and body
 * text, several nested ConstraintLayouts, a result image with two result texts, and an optional
 * footer. inflate creates the tree, and bind resolves each child by ID, building the binding only
 * when every required view exists. Only the footer may be missing, which leaves its field null;
 * any other absence throws a NullPointerException naming the view's resource. The binding only
 * holds references and sets no text or listeners.
 */
package it.renvalor.qauthenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.renvalor.qauthenticator.R;

@SuppressWarnings("all")
public final class DialogNotificationAuthBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which satisfies ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton authorizeButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatButton denyButton;

  /**
   * Null whenever footer_layout is not found under the root; check before use.
   */
  @Nullable
  public final FooterLayoutBinding footerLayout;

  @NonNull
  public final AppCompatTextView notificationBody;

  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final AppCompatTextView notificationMessage;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final AppCompatImageView resultIMG;

  @NonNull
  public final AppCompatTextView resultMessageTV;

  @NonNull
  public final AppCompatTextView resultTV;

  /**
   * Only bind calls this, after each required lookup has returned a view.
   */
  private DialogNotificationAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton authorizeButton, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatButton denyButton,
      @Nullable FooterLayoutBinding footerLayout, @NonNull AppCompatTextView notificationBody,
      @NonNull ConstraintLayout notificationContainer,
      @NonNull AppCompatTextView notificationMessage, @NonNull AppCompatTextView notificationTitle,
      @NonNull AppCompatImageView resultIMG, @NonNull AppCompatTextView resultMessageTV,
      @NonNull AppCompatTextView resultTV) {
    this.rootView = rootView;
    this.authorizeButton = authorizeButton;
    this.containerLayout = containerLayout;
    this.contentContainer = contentContainer;
    this.denyButton = denyButton;
    this.footerLayout = footerLayout;
    this.notificationBody = notificationBody;
    this.notificationContainer = notificationContainer;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
    this.resultIMG = resultIMG;
    this.resultMessageTV = resultMessageTV;
    this.resultTV = resultTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and the caller decides where to add
   * it.
   */
  @NonNull
  public static DialogNotificationAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is asked for, it happens through addView
    // below, so bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_notification_auth, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationAuthBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    missingId: {
      // Lookup order decides which view the error names when several are missing: with both
      // denyButton and resultTV absent, only denyButton is reported.
      id = R.id.authorizeButton;
      AppCompatButton authorizeButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizeButton == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.denyButton;
      AppCompatButton denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      // The footer is fetched as a plain View and wrapped, because its children are reached
      // through FooterLayoutBinding rather than through fields here.
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      FooterLayoutBinding binding_footerLayout;
      if (footerLayout != null) {
        // Throws if the footer exists but has no footerText child.
        binding_footerLayout = FooterLayoutBinding.bind(footerLayout);
      } else {
        binding_footerLayout = null;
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

      id = R.id.notificationMessage;
      AppCompatTextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.resultIMG;
      AppCompatImageView resultIMG = ViewBindings.findChildViewById(rootView, id);
      if (resultIMG == null) {
        break missingId;
      }

      id = R.id.resultMessageTV;
      AppCompatTextView resultMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (resultMessageTV == null) {
        break missingId;
      }

      id = R.id.resultTV;
      AppCompatTextView resultTV = ViewBindings.findChildViewById(rootView, id);
      if (resultTV == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException follows after all lookups have passed.
      return new DialogNotificationAuthBinding((ConstraintLayout) rootView, authorizeButton,
          containerLayout, contentContainer, denyButton, binding_footerLayout, notificationBody,
          notificationContainer, notificationMessage, notificationTitle, resultIMG, resultMessageTV,
          resultTV);
    }
    // Turns the numeric ID into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
