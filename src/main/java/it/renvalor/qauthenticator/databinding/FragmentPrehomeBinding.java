/*
 * Binds the fragment_prehome layout: a container, three text views, an image view and an included
 * footer wrapped as a FooterLayoutBinding, all required. The inflate overloads create the view
 * tree and hand it to bind. bind looks up each ID in a fixed order and either builds the binding
 * with every field set or throws a NullPointerException naming the first missing view. No field is
 * nullable, so callers can use them without checks.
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

public final class FragmentPrehomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatTextView errorCodeTV;

    @NonNull
    public final AppCompatTextView errorMessageTV;

    @NonNull
    public final AppCompatTextView errorTV;

    /**
     * Holds the nested binding built from the included footer view, not the included View itself.
     */
    @NonNull
    public final FooterLayoutBinding footerLayout;

    @NonNull
    public final AppCompatImageView resultIMG;

    /**
     * Private and reached only from bind, after all six lookups and the footer binding have
     * succeeded.
     */
    private FragmentPrehomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull AppCompatTextView errorCodeTV,
            @NonNull AppCompatTextView errorMessageTV, @NonNull AppCompatTextView errorTV,
            @NonNull FooterLayoutBinding footerLayout, @NonNull AppCompatImageView resultIMG) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.errorCodeTV = errorCodeTV;
        this.errorMessageTV = errorMessageTV;
        this.errorTV = errorTV;
        this.footerLayout = footerLayout;
        this.resultIMG = resultIMG;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrehomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from inflation; they are supplied
        // only when a caller later adds it to a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrehomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only to build layout params for the root; attachment
        // happens in the addView below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_prehome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrehomeBinding bind(@NonNull View rootView) {
        // id is reassigned before each required lookup, so it identifies the view that caused a
        // break.
        int id;
        missingId: {
            // Order matters only for error reporting: with both errorTV and resultIMG missing, the
            // first break happens at errorTV and that is the view named.
            id = R.id.containerLayout;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.errorCodeTV;
            AppCompatTextView errorCodeTV = ViewBindings.findChildViewById(rootView, id);
            if (errorCodeTV == null) {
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
            // The include is first found as a plain View and then wrapped by
            // FooterLayoutBinding.bind on the following line.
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

            // The root must be a ConstraintLayout; any other root type makes this cast throw a
            // ClassCastException.
            return new FragmentPrehomeBinding((ConstraintLayout) rootView, containerLayout,
                    errorCodeTV, errorMessageTV, errorTV, binding_footerLayout, resultIMG);
        }
        // Only a failed lookup reaches here; the message carries the full resource name, for
        // example it.renvalor.qauthenticator:id/errorTV.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is unchecked, so it reaches callers of bind or either inflate
        // overload without a declared throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
