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

/**
 * Binding for one grid cell of the category list. It uses the same tv_course_name id as the
 * horizontal item, so only the inflated layout differs.
 */
public final class TrainCourseCategoryGridItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvCourseName;

    private TrainCourseCategoryGridItemBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.tvCourseName = textView;
    }

    public static TrainCourseCategoryGridItemBinding bind(View view) {
        int i = Id.tv_course_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The cell root must be a FrameLayout; any other type throws ClassCastException.
            return new TrainCourseCategoryGridItemBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TrainCourseCategoryGridItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached, so layout params come from viewGroup while the cell itself is
        // returned.
        View inflate = layoutInflater.inflate(Layout.item_train_course_category_grid, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
