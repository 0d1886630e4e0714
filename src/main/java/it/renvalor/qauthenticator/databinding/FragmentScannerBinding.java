/*
 * Connects the fragment_scanner layout, which holds a camera PreviewView inside a card, to typed
 * view references. inflate creates the views and hands the root to bind; bind looks up six
 * children by id in a fixed order and builds the holder only if all are present, otherwise it
 * throws naming the first missing id. The included footer becomes its own FooterLayoutBinding.
 * Fields are final and set once by the private constructor, so instances come only from inflate or
 * bind.
 */
package it.renvalor.qauthenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.renvalor.qauthenticator.R;

/**
 * View binding for <b>fragment_scanner.xml</b> layout file.
 */
public final class FragmentScannerBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Nested binding for the included footer, created from the footer_layout view during bind.
   */
  @NonNull
  public final FooterLayoutBinding footerLayout;

  @NonNull
  public final AppCompatTextView hintTV;

  /**
   * CameraX preview surface from the androidx.camera.view library, found under the root like the
   * other children.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ConstraintLayout scannerLayout;

  private FragmentScannerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout containerLayout, @NonNull FooterLayoutBinding footerLayout,
      @NonNull AppCompatTextView hintTV, @NonNull PreviewView previewView,
      @NonNull ConstraintLayout scannerLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
    this.hintTV = hintTV;
    this.previewView = previewView;
    this.scannerLayout = scannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params and addView below attaches,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that when a lookup fails and breaks out, id holds the
    // failing id; the order is cardView, containerLayout, footer_layout, hintTV, previewView,
    // scannerLayout, and only the first missing one is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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
      // The footer view is handed to FooterLayoutBinding so its own children get typed references
      // too.
      FooterLayoutBinding binding_footerLayout = FooterLayoutBinding.bind(footerLayout);

      id = R.id.hintTV;
      AppCompatTextView hintTV = ViewBindings.findChildViewById(rootView, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scannerLayout;
      ConstraintLayout scannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannerLayout == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException
      // even when every child exists.
      return new FragmentScannerBinding((ConstraintLayout) rootView, cardView, containerLayout,
          binding_footerLayout, hintTV, previewView, scannerLayout);
    }
    // Reached only by a break; the resource name of the missing id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
