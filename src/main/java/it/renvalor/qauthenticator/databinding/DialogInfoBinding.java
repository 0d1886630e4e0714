/*
 * Binds the dialog_info layout, a ConstraintLayout root holding paired title and value text views
 * for the Android version, app version, device ID, model, producer and push token, plus an inner
 * container and an optional footer. inflate builds the tree detached and passes it to bind, which
 * fetches each child by ID in a fixed order and stops at the first required one that is absent.
 * The footer is the only optional piece: bind wraps it in its own FooterLayoutBinding when present
 * and leaves it null otherwise. Callers reach every view through the public final fields.
 */
package it.renvalor.qauthenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.renvalor.qauthenticator.R;

@SuppressWarnings("all")
public final class DialogInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView androidVersion;

  @NonNull
  public final AppCompatTextView androidVersionTitle;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final AppCompatTextView appVersionTitle;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView deviceID;

  @NonNull
  public final AppCompatTextView deviceIDTitle;

  @NonNull
  public final AppCompatTextView deviceModel;

  @NonNull
  public final AppCompatTextView deviceModelTitle;

  @NonNull
  public final AppCompatTextView deviceProducer;

  @NonNull
  public final AppCompatTextView deviceProducerTitle;

  /**
   * Null when the layout has no footer_layout child, so callers must check before touching its
   * views.
   */
  @Nullable
  public final FooterLayoutBinding footerLayout;

  @NonNull
  public final AppCompatTextView pushToken;

  @NonNull
  public final AppCompatTextView pushTokenTitle;

  private DialogInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView androidVersion, @NonNull AppCompatTextView androidVersionTitle,
      @NonNull AppCompatTextView appVersion, @NonNull AppCompatTextView appVersionTitle,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatTextView deviceID,
      @NonNull AppCompatTextView deviceIDTitle, @NonNull AppCompatTextView deviceModel,
      @NonNull AppCompatTextView deviceModelTitle, @NonNull AppCompatTextView deviceProducer,
      @NonNull AppCompatTextView deviceProducerTitle, @Nullable FooterLayoutBinding footerLayout,
      @NonNull AppCompatTextView pushToken, @NonNull AppCompatTextView pushTokenTitle) {
    this.rootView = rootView;
    this.androidVersion = androidVersion;
    this.androidVersionTitle = androidVersionTitle;
    this.appVersion = appVersion;
    this.appVersionTitle = appVersionTitle;
    this.containerLayout = containerLayout;
    this.deviceID = deviceID;
    this.deviceIDTitle = deviceIDTitle;
    this.deviceModel = deviceModel;
    this.deviceModelTitle = deviceModelTitle;
    this.deviceProducer = deviceProducer;
    this.deviceProducerTitle = deviceProducerTitle;
    this.footerLayout = footerLayout;
    this.pushToken = pushToken;
    this.pushTokenTitle = pushTokenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, a given parent is still passed to the inflater so the root's layout
   * params are built for it. With true, parent must not be null.
   */
  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block as soon as a required view is missing.
    int id;
    // id always holds the last ID tried, so the message below names the first missing view in
    // lookup order. If both appVersion and pushToken were absent, the error would cite appVersion
    // only.
    missingId: {
      id = R.id.androidVersion;
      AppCompatTextView androidVersion = ViewBindings.findChildViewById(rootView, id);
      if (androidVersion == null) {
        break missingId;
      }

      id = R.id.androidVersionTitle;
      AppCompatTextView androidVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionTitle == null) {
        break missingId;
      }

      id = R.id.appVersion;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.appVersionTitle;
      AppCompatTextView appVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTitle == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.deviceID;
      AppCompatTextView deviceID = ViewBindings.findChildViewById(rootView, id);
      if (deviceID == null) {
        break missingId;
      }

      id = R.id.deviceIDTitle;
      AppCompatTextView deviceIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceIDTitle == null) {
        break missingId;
      }

      id = R.id.deviceModel;
      AppCompatTextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.deviceModelTitle;
      AppCompatTextView deviceModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelTitle == null) {
        break missingId;
      }

      id = R.id.deviceProducer;
      AppCompatTextView deviceProducer = ViewBindings.findChildViewById(rootView, id);
      if (deviceProducer == null) {
        break missingId;
      }

      id = R.id.deviceProducerTitle;
      AppCompatTextView deviceProducerTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceProducerTitle == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      // A missing footer does not break out, and its id is overwritten by the next lookup, so it
      // never appears in the error message.
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      FooterLayoutBinding binding_footerLayout;
      if (footerLayout != null) {
        // This nested bind may itself throw if the footer lacks its own required child, even
        // though the footer as a whole is optional.
        binding_footerLayout = FooterLayoutBinding.bind(footerLayout);
      } else {
        binding_footerLayout = null;
      }

      id = R.id.pushToken;
      AppCompatTextView pushToken = ViewBindings.findChildViewById(rootView, id);
      if (pushToken == null) {
        break missingId;
      }

      id = R.id.pushTokenTitle;
      AppCompatTextView pushTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTokenTitle == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogInfoBinding((ConstraintLayout) rootView, androidVersion, androidVersionTitle,
          appVersion, appVersionTitle, containerLayout, deviceID, deviceIDTitle, deviceModel,
          deviceModelTitle, deviceProducer, deviceProducerTitle, binding_footerLayout, pushToken,
          pushTokenTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than returning null, so callers never receive a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
