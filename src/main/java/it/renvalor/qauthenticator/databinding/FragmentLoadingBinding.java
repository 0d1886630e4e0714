/*
 * Binds the fragment_loading layout, whose views form two groups named for an error state and a
 * loading state, each group with its own container and its own included footer. bind checks
 * thirteen required IDs in a fixed order and turns the two included footer views into separate
 * FooterLayoutBinding objects. Only after every ID is found does it call the constructor; the
 * first missing ID aborts with a NullPointerException instead. The inflate overloads build the
 * view tree and feed it to bind, so any binding they return has every field non-null.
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

public final class FragmentLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerErrorLayout;

    @NonNull
    public final ConstraintLayout containerLoadingLayout;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final AppCompatTextView errorCodeTV;

    @NonNull
    public final ConstraintLayout errorContainer;

    @NonNull
    public final AppCompatImageView errorImg;

    @NonNull
    public final AppCompatTextView errorMessageTV;

    @NonNull
    public final AppCompatTextView errorTV;

    /**
     * Bound from the view with ID footer_layout; it is a separate object from footerLoadingLayout
     * even though both share the same binding type.
     */
    @NonNull
    public final FooterLayoutBinding footerLayout;

    /**
     * Bound from the view with ID footer_loading_layout, so changes made through it reach only
     * that include's views.
     */
    @NonNull
    public final FooterLayoutBinding footerLoadingLayout;

    @NonNull
    public final ConstraintLayout loadingContainer;

    @NonNull
    public final AppCompatImageView loadingSpinner;

    @NonNull
    public final AppCompatTextView loadingText;

    /**
     * Private and called only from bind once all thirteen lookups have succeeded, which is what
     * lets every field be marked NonNull.
     */
    private FragmentLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerErrorLayout,
            @NonNull ConstraintLayout containerLoadingLayout,
            @NonNull ConstraintLayout contentContainer, @NonNull AppCompatTextView errorCodeTV,
            @NonNull ConstraintLayout errorContainer, @NonNull AppCompatImageView errorImg,
            @NonNull AppCompatTextView errorMessageTV, @NonNull AppCompatTextView errorTV,
            @NonNull FooterLayoutBinding footerLayout,
            @NonNull FooterLayoutBinding footerLoadingLayout,
            @NonNull ConstraintLayout loadingContainer,
            @NonNull AppCompatImageView loadingSpinner, @NonNull AppCompatTextView loadingText) {
        this.rootView = rootView;
        this.containerErrorLayout = containerErrorLayout;
        this.containerLoadingLayout = containerLoadingLayout;
        this.contentContainer = contentContainer;
        this.errorCodeTV = errorCodeTV;
        this.errorContainer = errorContainer;
        this.errorImg = errorImg;
        this.errorMessageTV = errorMessageTV;
        this.errorTV = errorTV;
        this.footerLayout = footerLayout;
        this.footerLoadingLayout = footerLoadingLayout;
        this.loadingContainer = loadingContainer;
        this.loadingSpinner = loadingSpinner;
        this.loadingText = loadingText;
    }

    /**
     * Returns the ConstraintLayout cast from the view given to bind, which holds both the error
     * and loading groups.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no generated layout params, so any layout_ attributes on
        // its root element wait until a caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater size the root's layout
        // params; the manual addView below then attaches it, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoadingBinding bind(@NonNull View rootView) {
        // Only the required lookups assign id, so when a break exits the block it identifies the
        // view that was not found.
        int id;
        missingId: {
            // Lookups run in this fixed order; with errorImg missing, the first five pass, the
            // sixth breaks with id equal to R.id.errorImg, and the message ends in
            // it.renvalor.qauthenticator:id/errorImg.
            id = R.id.containerErrorLayout;
            ConstraintLayout containerErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerErrorLayout == null) {
                break missingId;
            }

            id = R.id.containerLoadingLayout;
            ConstraintLayout containerLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLoadingLayout == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.errorCodeTV;
            AppCompatTextView errorCodeTV = ViewBindings.findChildViewById(rootView, id);
            if (errorCodeTV == null) {
                break missingId;
            }

            id = R.id.errorContainer;
            ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.errorImg;
            AppCompatImageView errorImg = ViewBindings.findChildViewById(rootView, id);
            if (errorImg == null) {
                break missingId;
            }

            id = R.id.errorMessageTV;
            AppCompatTextView errorMessageTV = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageTV == null) {
                break missingId;
            }

            id = R.id.errorTV;
            AppCompatTextView errorTV = ViewBindings.findChildViewById(rootView, id);
            if (errorTV == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            // The included footer is first found as a plain View, because its concrete type
            // belongs to the included layout, and is bound to FooterLayoutBinding on the next
            // lines.
            View footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            // The view found for footer_layout is wrapped as its own nested binding before the
            // second include is looked up.
            FooterLayoutBinding binding_footerLayout = FooterLayoutBinding.bind(footerLayout);

            id = R.id.footer_loading_layout;
            View footerLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLoadingLayout == null) {
                break missingId;
            }
            // The second include has a different ID from the first, so the two nested bindings
            // always wrap different views.
            FooterLayoutBinding binding_footerLoadingLayout = FooterLayoutBinding.bind(footerLoadingLayout);

            id = R.id.loadingContainer;
            ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.loadingSpinner;
            AppCompatImageView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            // This is the last required lookup; reaching the return below means none of the
            // thirteen IDs were missing.
            id = R.id.loadingText;
            AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other root
            // type throws a ClassCastException here rather than the missing-view exception.
            return new FragmentLoadingBinding((ConstraintLayout) rootView, containerErrorLayout,
                    containerLoadingLayout, contentContainer, errorCodeTV, errorContainer, errorImg,
                    errorMessageTV, errorTV, binding_footerLayout, binding_footerLoadingLayout,
                    loadingContainer, loadingSpinner, loadingText);
        }
        // Reached only by a break; the message uses the resource name, for example
        // it.renvalor.qauthenticator:id/loadingSpinner.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is built from getResourceName, so it carries the full package:id/entry name
        // of the one missing view rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
