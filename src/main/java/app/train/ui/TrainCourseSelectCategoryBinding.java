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

/**
 * Binding for the category selection screen; all four child views are required and are looked up
 * in the order below.
 */
public final class TrainCourseSelectCategoryBinding implements ViewBinding {
    public final FrameLayout flCategoryContainer;
    public final FrameLayout flHeader;
    public final ImageButton ivReturnBack;
    public final LinearLayout contentLayout;
    public final RecyclerView rvCourseGridView;
    private final LinearLayout rootView;

    private TrainCourseSelectCategoryBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ImageButton imageButton, LinearLayout linearLayout2, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.flCategoryContainer = frameLayout;
        this.flHeader = frameLayout2;
        this.ivReturnBack = imageButton;
        this.contentLayout = linearLayout2;
        this.rvCourseGridView = recyclerView;
    }

    public static TrainCourseSelectCategoryBinding bind(View view) {
        int i = Id.fl_category_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = Id.fl_header;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                i = Id.iv_return_back;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (imageButton != null) {
                    // The root is cast here, before the grid lookup, so a root that is not a
                    // LinearLayout throws ClassCastException even when the grid is also missing.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = Id.rv_course_grideview;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        // The same LinearLayout is passed as both root and contentLayout, so
                        // contentLayout and getRoot() are one object.
                        return new TrainCourseSelectCategoryBinding(linearLayout, frameLayout, frameLayout2, imageButton, linearLayout, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates detached and adds to viewGroup only when z is true; viewGroup may be null only if z
     * is false.
     */
    public static TrainCourseSelectCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(Layout.fragment_train_course_select_category, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
