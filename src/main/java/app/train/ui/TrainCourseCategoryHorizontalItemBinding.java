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
 * Binding for one item of the horizontal category row; same shape and id as the grid item binding,
 * but inflates item_train_course_category_horizontal.
 */
public final class TrainCourseCategoryHorizontalItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvCourseName;

    private TrainCourseCategoryHorizontalItemBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.tvCourseName = textView;
    }

    public static TrainCourseCategoryHorizontalItemBinding bind(View view) {
        int i = Id.tv_course_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        // Only tv_course_name is required; the root must be a FrameLayout or the cast throws.
        if (textView != null) {
            return new TrainCourseCategoryHorizontalItemBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TrainCourseCategoryHorizontalItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached; when z is true the item is added to viewGroup, which then must not be
        // null.
        View inflate = layoutInflater.inflate(Layout.item_train_course_category_horizontal, viewGroup, false);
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
