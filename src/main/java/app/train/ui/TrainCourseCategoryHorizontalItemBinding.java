/*
 * Binds one course category item of the horizontal layout, a FrameLayout holding only the course
 * name text. It uses the same lookup as the grid item binding but its own layout resource. inflate
 * creates the item, optionally attaches it, and hands it to bind.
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

public final class TrainCourseCategoryHorizontalItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvCourseName;

    private TrainCourseCategoryHorizontalItemBinding(FrameLayout rootView, TextView tvCourseName) {
        this.rootView = rootView;
        this.tvCourseName = tvCourseName;
    }

    public static TrainCourseCategoryHorizontalItemBinding bind(View view) {
        int id = Id.tv_course_name;
        TextView tvCourseName = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvCourseName != null) {
            // The cast to FrameLayout succeeds only when the item layout's root is that type.
            return new TrainCourseCategoryHorizontalItemBinding((FrameLayout) view, tvCourseName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TrainCourseCategoryHorizontalItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true the item is added to parent, which then
        // must not be null.
        View root = layoutInflater.inflate(Layout.item_train_course_category_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
