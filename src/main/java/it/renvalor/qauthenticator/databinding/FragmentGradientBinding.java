package it.renvalor.qauthenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.renvalor.qauthenticator.R;

/**
 * Binding class for the fragment_gradient layout.
 * This class holds references to all the views in the layout.
 */
public final class FragmentGradientBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The container layout for the gradient.
     */
    @NonNull
    public final ConstraintLayout gradientContainer;

    /**
     * Private constructor for the FragmentGradientBinding class.
     *
     * @param rootView The root view of the layout.
     * @param gradientContainer The container layout for the gradient.
     */
    private FragmentGradientBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout gradientContainer) {
        this.rootView = rootView;
        this.gradientContainer = gradientContainer;
    }

    /**
     * Returns the root view.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and returns an instance of FragmentGradientBinding.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return An instance of FragmentGradientBinding.
     */
    @NonNull
    public static FragmentGradientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns an instance of FragmentGradientBinding.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view that the inflated layout will become a child of (if attachToParent is true).
     * @param attachToParent Whether the inflated layout should be attached to the parent view.
     * @return An instance of FragmentGradientBinding.
     */
    @NonNull
    public static FragmentGradientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating because inflating with attach set to true
        // would return the parent, not the gradient root that bind expects.
        View root = inflater.inflate(R.layout.fragment_gradient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the given root view to an instance of FragmentGradientBinding.
     *
     * @param rootView The root view of the layout.
     * @return An instance of FragmentGradientBinding.
     */
    @NonNull
    public static FragmentGradientBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exception can name it; here gradientContainer is the
        // only required view.
        int id;
        missingId: {
            id = R.id.gradientContainer;
            ConstraintLayout gradientContainer = ViewBindings.findChildViewById(rootView, id);
            if (gradientContainer == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
            return new FragmentGradientBinding((ConstraintLayout) rootView, gradientContainer);
        }
        // Only a failed lookup reaches this line, for example reporting
        // it.renvalor.qauthenticator:id/gradientContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
