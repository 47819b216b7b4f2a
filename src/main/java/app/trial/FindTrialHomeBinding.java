/*
 * Binds the views of TrialLayouts.activity_tools_find_trial_home under a ConstraintLayout root: a
 * background view, a search field, three image buttons and a RecyclerView. Both inflate overloads
 * end in bind. bind resolves the six views in order and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it passes them, with the cast root, to the private
 * constructor.
 */
package app.trial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res10.TrialIds;
import app.res10.TrialLayouts;

public final class FindTrialHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain View, so the view under TrialIds.bg may be of any view type.
     */
    @NonNull
    public final View background;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageButton feedbackButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final RecyclerView recyclerView;

    private FindTrialHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View background,
            @NonNull EditText searchInput,
            @NonNull ImageButton feedbackButton,
            @NonNull ImageButton backButton,
            @NonNull ImageButton searchButton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.background = background;
        this.searchInput = searchInput;
        this.feedbackButton = feedbackButton;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindTrialHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root is never added to a container here and has
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindTrialHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(TrialLayouts.activity_tools_find_trial_home, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException, because
        // addView is called on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindTrialHomeBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // This lookup sets id before searching, as each later one does, so a failure reports
            // the id of its own step. For example, TrialIds.et_search is reported when no search
            // field exists.
            id = TrialIds.bg;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = TrialIds.et_search;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = TrialIds.ib_feedback;
            ImageButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackButton == null) {
                break missingId;
            }

            id = TrialIds.ib_left_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = TrialIds.ib_search;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = TrialIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException even
            // though every child was found.
            return new FindTrialHomeBinding((ConstraintLayout) rootView, background, searchInput,
                    feedbackButton, backButton, searchButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
