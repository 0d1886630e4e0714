/*
 * Connects the fragment_registration layout to typed view references. inflate turns the layout
 * into views and passes the root to bind, which looks up each required child by id and builds the
 * holder only when every one is found. The footer is wrapped in its own FooterLayoutBinding rather
 * than kept as a bare view. All references are final and set once by the private constructor, so
 * callers get an instance only through inflate or bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.renvalor.qauthenticator.R;

/**
 * View binding for <b>fragment_registration.xml</b> layout file.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind requires the view it is given to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Nested binding for the included footer, built from the footer_layout view during bind.
   */
  @NonNull
  public final FooterLayoutBinding footerLayout;

  @NonNull
  public final AppCompatImageView resultIMG;

  @NonNull
  public final AppCompatTextView resultMessageTV;

  @NonNull
  public final AppCompatTextView resultTV;

  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull FooterLayoutBinding footerLayout,
      @NonNull AppCompatImageView resultIMG, @NonNull AppCompatTextView resultMessageTV,
      @NonNull AppCompatTextView resultTV) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
    this.resultIMG = resultIMG;
    this.resultMessageTV = resultMessageTV;
    this.resultTV = resultTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent here only supplies layout params, and the
    // explicit addView below does the attaching, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break out of this block id names the
    // first view not found; the lookups run in a fixed order, and with two views missing only the
    // earlier one is reported.
    missingId: {
      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      FooterLayoutBinding binding_footerLayout = FooterLayoutBinding.bind(footerLayout);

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

      // The cast needs the given root to be a ConstraintLayout; any other view type throws
      // ClassCastException here even when every child was found.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, containerLayout,
          binding_footerLayout, resultIMG, resultMessageTV, resultTV);
    }
    // Reached only through a break; the numeric id is turned into its resource name in
    // package:type/entry form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
