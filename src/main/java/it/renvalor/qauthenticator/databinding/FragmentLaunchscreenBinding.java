/*
 * Binds the views of the fragment_launchscreen layout: two ConstraintLayout containers and four
 * AppCompatImageViews, all of them required. inflate builds the view tree, optionally adds it to a
 * parent, and passes it to bind. bind looks up each ID under the root and either returns a binding
 * with every field set or throws a NullPointerException naming the first view it could not find.
 * There is no included footer here, so this binding holds no nested binding.
 */
package it.renvalor.qauthenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.renvalor.qauthenticator.R;

public final class FragmentLaunchscreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final AppCompatImageView logoAppFace;

    @NonNull
    public final AppCompatImageView logoAppText;

    @NonNull
    public final AppCompatImageView spinner;

    @NonNull
    public final ConstraintLayout spinnerContainer;

    /**
     * This field is typed AppCompatImageView, matching the cast made by its lookup in bind.
     */
    @NonNull
    public final AppCompatImageView text;

    /**
     * Only bind calls this private constructor, and only after every lookup has returned non-null.
     */
    private FragmentLaunchscreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout imageContainer, @NonNull AppCompatImageView logoAppFace,
            @NonNull AppCompatImageView logoAppText, @NonNull AppCompatImageView spinner,
            @NonNull ConstraintLayout spinnerContainer, @NonNull AppCompatImageView text) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.logoAppFace = logoAppFace;
        this.logoAppText = logoAppText;
        this.spinner = spinner;
        this.spinnerContainer = spinnerContainer;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLaunchscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are generated for the root until a caller adds it
        // to a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLaunchscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root; with
        // attachToParent true it must be non-null, because addView is then called on it directly.
        View root = inflater.inflate(R.layout.fragment_launchscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLaunchscreenBinding bind(@NonNull View rootView) {
        // id records the lookup in progress, so the code after the block can report which view was
        // missing.
        int id;
        missingId: {
            // Checks run in this order and stop at the first null; a layout lacking both
            // logoAppText and spinner reports logoAppText.
            id = R.id.imageContainer;
            ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.logoAppFace;
            AppCompatImageView logoAppFace = ViewBindings.findChildViewById(rootView, id);
            if (logoAppFace == null) {
                break missingId;
            }

            id = R.id.logoAppText;
            AppCompatImageView logoAppText = ViewBindings.findChildViewById(rootView, id);
            if (logoAppText == null) {
                break missingId;
            }

            id = R.id.spinner;
            AppCompatImageView spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.spinnerContainer;
            ConstraintLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
            if (spinnerContainer == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatImageView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            return new FragmentLaunchscreenBinding((ConstraintLayout) rootView, imageContainer,
                    logoAppFace, logoAppText, spinner, spinnerContainer, text);
        }
        // Only a break reaches here, for example naming
        // it.renvalor.qauthenticator:id/spinnerContainer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it reaches callers of either inflate overload or bind
        // without a throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
