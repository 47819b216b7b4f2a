/*
 * Binds the course category selection screen, a LinearLayout root holding a header frame, a back
 * button, a category container frame and a RecyclerView for the course grid. inflate creates the
 * screen, and bind resolves four children by id under it in this order: container, header, back
 * button, grid. contentLayout has no lookup of its own. It is the root LinearLayout, so
 * contentLayout and getRoot return the same object.
 */
package app.train.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Id;
import app.resources2.Layout;

public final class TrainCourseSelectCategoryBinding implements ViewBinding {
    public final FrameLayout flCategoryContainer;
    public final FrameLayout flHeader;
    public final ImageButton ivReturnBack;
    /**
     * This is the same object as rootView, so changes made through one show on the other.
     */
    public final LinearLayout contentLayout;
    public final RecyclerView rvCourseGridView;
    private final LinearLayout rootView;

    private TrainCourseSelectCategoryBinding(LinearLayout rootView, FrameLayout flCategoryContainer, FrameLayout flHeader, ImageButton ivReturnBack, LinearLayout contentLayout, RecyclerView rvCourseGridView) {
        this.rootView = rootView;
        this.flCategoryContainer = flCategoryContainer;
        this.flHeader = flHeader;
        this.ivReturnBack = ivReturnBack;
        this.contentLayout = contentLayout;
        this.rvCourseGridView = rvCourseGridView;
    }

    public static TrainCourseSelectCategoryBinding bind(View view) {
        int id = Id.fl_category_container;
        FrameLayout flCategoryContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (flCategoryContainer != null) {
            id = Id.fl_header;
            FrameLayout flHeader = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flHeader != null) {
                id = Id.iv_return_back;
                ImageButton ivReturnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (ivReturnBack != null) {
                    // The root is cast before the grid lookup, so a root that is not a
                    // LinearLayout throws ClassCastException even when the grid view would be
                    // missing.
                    LinearLayout rootView = (LinearLayout) view;
                    // The id resource is spelled rv_course_grideview, which differs from the field
                    // name.
                    id = Id.rv_course_grideview;
                    RecyclerView rvCourseGridView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rvCourseGridView != null) {
                        // rootView is passed twice, filling both the root parameter and the
                        // contentLayout parameter.
                        return new TrainCourseSelectCategoryBinding(rootView, flCategoryContainer, flHeader, ivReturnBack, rootView, rvCourseGridView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached and adds to parent only when attachToParent is true; parent may be null
     * only if attachToParent is false.
     */
    public static TrainCourseSelectCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(Layout.fragment_train_course_select_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
