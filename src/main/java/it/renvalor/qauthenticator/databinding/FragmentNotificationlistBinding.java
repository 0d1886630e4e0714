/*
 * Binds the fragment_notificationlist layout: a text view, a RecyclerView and an appcompat
 * SearchView, all required. inflate builds the tree and passes it to bind, which looks up each ID
 * under the root and throws a NullPointerException naming the first one not found. Callers use the
 * returned fields directly and never need a null check.
 */
package it.renvalor.qauthenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.renvalor.qauthenticator.R;

public final class FragmentNotificationlistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView noMessages;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchBar;

    /**
     * Private, so bindings come only from bind, which supplies non-null views in every case.
     */
    private FragmentNotificationlistBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView noMessages, @NonNull RecyclerView recyclerView,
            @NonNull SearchView searchBar) {
        this.rootView = rootView;
        this.noMessages = noMessages;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater create layout params for the root even though it is not
        // attached here; when attachToParent is true the parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.fragment_notificationlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationlistBinding bind(@NonNull View rootView) {
        // id holds the required view being looked up, so after a break it names the one that was
        // missing.
        int id;
        missingId: {
            // The three lookups run in order and stop at the first null; with both recyclerView
            // and search_bar missing, only recyclerView is reported.
            id = R.id.noMessages;
            AppCompatTextView noMessages = ViewBindings.findChildViewById(rootView, id);
            if (noMessages == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The resource ID is search_bar while the field is searchBar, so code that refers to
            // the ID uses the underscored form.
            id = R.id.search_bar;
            SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, otherwise this cast throws a
            // ClassCastException.
            return new FragmentNotificationlistBinding((ConstraintLayout) rootView, noMessages,
                    recyclerView, searchBar);
        }
        // Reached only through a break, for example with id equal to R.id.noMessages, giving
        // it.renvalor.qauthenticator:id/noMessages in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
