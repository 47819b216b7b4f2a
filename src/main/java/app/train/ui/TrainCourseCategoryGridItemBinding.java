/*
 * Binds one grid cell of the course category list: a FrameLayout whose only required child is the
 * course name text. inflate builds the cell from its layout and passes it to bind, which checks
 * for the child and keeps both references.
 */
package app.train.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Id;
import app.resources2.Layout;

public final class TrainCourseCategoryGridItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvCourseName;

    private TrainCourseCategoryGridItemBinding(FrameLayout rootView, TextView tvCourseName) {
        this.rootView = rootView;
        this.tvCourseName = tvCourseName;
    }

    public static TrainCourseCategoryGridItemBinding bind(View view) {
        int id = Id.tv_course_name;
        TextView tvCourseName = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvCourseName != null) {
            // The root must be a FrameLayout; any other root type throws ClassCastException here.
            return new TrainCourseCategoryGridItemBinding((FrameLayout) view, tvCourseName);
        }
        // The message can only name tv_course_name, since it is the single lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TrainCourseCategoryGridItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so layout params come from parent while the cell itself is
        // returned.
        View root = layoutInflater.inflate(Layout.item_train_course_category_grid, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
