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
 * FragmentAuthenticationBinding is a ViewBinding class for binding the views of the fragment_authentication layout.
 */
public final class FragmentAuthenticationBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The container ConstraintLayout of the layout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * The footer layout included in the layout.
     */
    @NonNull
    public final FooterLayoutBinding footerLayout;

    /**
     * The AppCompatImageView that displays the result of the authentication.
     */
    @NonNull
    public final AppCompatImageView resultIMG;

    /**
     * The AppCompatTextView that displays the result message of the authentication.
     */
    @NonNull
    public final AppCompatTextView resultMessageTV;

    /**
     * The AppCompatTextView that displays the result of the authentication.
     */
    @NonNull
    public final AppCompatTextView resultTV;

    /**
     * Constructor for the FragmentAuthenticationBinding class.
     *
     * @param rootView        The root view of the layout.
     * @param containerLayout The container ConstraintLayout of the layout.
     * @param footerLayout    The footer layout included in the layout.
     * @param resultIMG       The AppCompatImageView that displays the result of the authentication.
     * @param resultMessageTV The AppCompatTextView that displays the result message of the authentication.
     * @param resultTV        The AppCompatTextView that displays the result of the authentication.
     */
    private FragmentAuthenticationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout,
                                          @NonNull FooterLayoutBinding footerLayout, @NonNull AppCompatImageView resultIMG,
                                          @NonNull AppCompatTextView resultMessageTV, @NonNull AppCompatTextView resultTV) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.footerLayout = footerLayout;
        this.resultIMG = resultIMG;
        this.resultMessageTV = resultMessageTV;
        this.resultTV = resultTV;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return the root view of the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for the FragmentAuthenticationBinding class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return The FragmentAuthenticationBinding object.
     */
    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no ViewGroup to resolve against. The
        // container it is later added to decides its layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for the FragmentAuthenticationBinding class and attaches it to the parent view if specified.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent view to attach the layout to.
     * @param attachToParent Whether the inflated layout should be attached to the parent view.
     * @return The FragmentAuthenticationBinding object.
     */
    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater gets the parent but never attachToParent. With attach set to true it would
        // return the parent instead of the inflated root, and bind needs the root. The parent is
        // still passed so the root's layout parameters are built for that ViewGroup.
        View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views from the layout to the corresponding variables in the FragmentAuthenticationBinding class.
     *
     * @param rootView The root view of the layout.
     * @return The FragmentAuthenticationBinding object.
     */
    @NonNull
    public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
        // id always holds the identifier most recently looked up, so when a check fails the
        // exception below names exactly the view that was absent.
        int id;
        // Every required view leaves this block on null. Only the first missing one, in the order
        // below, is reported, even if several are absent.
        missingId: {
            id = R.id.containerLayout;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            // The footer is an included layout. It is found by its include id as a plain View and
            // then wrapped in its own binding.
            View footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            // The footer's inner views are resolved by FooterLayoutBinding, not by this method.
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

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new FragmentAuthenticationBinding((ConstraintLayout) rootView, containerLayout,
                    binding_footerLayout, resultIMG, resultMessageTV, resultTV);
        }
        // Reached only through a break, with id still set to the view that was not found. The name
        // has the form package:id/entry, for example it.renvalor.qauthenticator:id/resultTV.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
