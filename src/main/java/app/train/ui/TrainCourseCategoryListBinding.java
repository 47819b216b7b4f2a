/*
 * Binds the fragment_train_course_category_list layout: a FrameLayout root with an image button
 * and a list. inflate creates the tree and delegates to bind. bind finds both children by id in
 * order and reports the first missing one as a NullPointerException carrying its resource name.
 */
package app.train.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Id;
import app.resources2.Layout;

public final class TrainCourseCategoryListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from the ib_see_more_category id.
     */
    @NonNull
    public final ImageButton seeMoreButton;

    /**
     * Filled from the recycler_view id, not rv_course_list as in the other list bindings.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private TrainCourseCategoryListBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton seeMoreButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.seeMoreButton = seeMoreButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainCourseCategoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attachToParent true adds the root afterwards and
        // needs a non-null parent.
        View root = inflater.inflate(Layout.fragment_train_course_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainCourseCategoryListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // A missing ib_see_more_category breaks with id still set to it, so recycler_view is not
        // searched at all.
        missingId: {
            id = Id.ib_see_more_category;
            ImageButton seeMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreButton == null) {
                break missingId;
            }

            id = Id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after both lookups succeed.
            return new TrainCourseCategoryListBinding((FrameLayout) rootView, seeMoreButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
