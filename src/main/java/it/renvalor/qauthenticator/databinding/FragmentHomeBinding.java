/*
 * Holds typed references to the views of the fragment_home layout, so callers avoid repeated ID
 * lookups. Both inflate overloads end in bind, which looks up each ID under the root view. If a
 * required view is not found, bind throws a NullPointerException naming the first one missing;
 * otherwise it passes every view to the private constructor. The included footer is wrapped in its
 * own FooterLayoutBinding, and two container views may be absent, which leaves their fields null.
 * All fields are final, so a different view tree needs a new inflate or bind call.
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

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nullable because bind never checks this lookup, so callers must test for null before
     * touching it.
     */
    @Nullable
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * The included footer is exposed as a nested binding, not as a plain View, so its own children
     * are reached through this object.
     */
    @NonNull
    public final FooterLayoutBinding footerLayout;

    @NonNull
    public final AppCompatTextView notificationBadge;

    @NonNull
    public final AppCompatImageView notificationButton;

    /**
     * Nullable for the same reason as buttonLayout; notificationButton is required on its own, so
     * bind succeeds even when this container is absent.
     */
    @Nullable
    public final ConstraintLayout notificationButtonContainer;

    @NonNull
    public final AppCompatImageView otpButton;

    @NonNull
    public final AppCompatImageView qrcodeButton;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @Nullable ConstraintLayout buttonLayout, @NonNull ConstraintLayout containerLayout,
            @NonNull FooterLayoutBinding footerLayout, @NonNull AppCompatTextView notificationBadge,
            @NonNull AppCompatImageView notificationButton,
            @Nullable ConstraintLayout notificationButtonContainer,
            @NonNull AppCompatImageView otpButton, @NonNull AppCompatImageView qrcodeButton) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.containerLayout = containerLayout;
        this.footerLayout = footerLayout;
        this.notificationBadge = notificationBadge;
        this.notificationButton = notificationButton;
        this.notificationButtonContainer = notificationButtonContainer;
        this.otpButton = otpButton;
        this.qrcodeButton = qrcodeButton;
    }

    /**
     * Returns the view passed to bind, already cast to ConstraintLayout there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, so layout_
        // attributes on the layout's root element take effect only once it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even though attachToRoot is false, so the inflater can create
        // fitting layout params for the root; attaching is done by hand below, and when
        // attachToParent is true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // After a break, id still holds the required view that was being looked up, which is the
        // one that was missing.
        int id;
        missingId: {
            // Optional view: not present in every layout variant
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.buttonLayout);

            // Lookups run in this fixed order and stop at the first null, so only one missing view
            // is reported; with both otpButton and qrcodeButton absent, the message names
            // otpButton.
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
            // The view found for the include is handed to FooterLayoutBinding.bind, and the
            // resulting nested binding is stored in footerLayout.
            FooterLayoutBinding binding_footerLayout = FooterLayoutBinding.bind(footerLayout);

            id = R.id.notificationBadge;
            AppCompatTextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
            if (notificationBadge == null) {
                break missingId;
            }

            id = R.id.notificationButton;
            AppCompatImageView notificationButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationButton == null) {
                break missingId;
            }

            // Optional view: not present in every layout variant
            ConstraintLayout notificationButtonContainer = ViewBindings.findChildViewById(rootView,
                    R.id.notificationButtonContainer);

            id = R.id.otpButton;
            AppCompatImageView otpButton = ViewBindings.findChildViewById(rootView, id);
            if (otpButton == null) {
                break missingId;
            }

            id = R.id.qrcodeButton;
            AppCompatImageView qrcodeButton = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeButton == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; a bind call on any other root
            // type fails here with a ClassCastException.
            return new FragmentHomeBinding((ConstraintLayout) rootView, buttonLayout, containerLayout,
                    binding_footerLayout, notificationBadge, notificationButton,
                    notificationButtonContainer, otpButton, qrcodeButton);
        }
        // getResourceName turns the int ID into a package:type/entry string, for example
        // it.renvalor.qauthenticator:id/notificationBadge, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
