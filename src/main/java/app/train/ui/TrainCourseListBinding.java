/*
 * Binds the activity_train_course_list layout, a LinearLayout root with a content frame and a
 * title layout. Both inflate overloads lead to bind. bind finds fl_content, then
 * yao_yan_she_title_with_right_btn_layout, and either returns the binding or throws a
 * NullPointerException with the resource name of the first id it could not find.
 */
package app.train.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Id;
import app.resources2.Layout;

import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

public final class TrainCourseListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the fl_content id, the same id TrainCourseMineListBinding uses.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final LorneRelTitleWithRightBtnLayout titleWithRightBtnLayout;

    private TrainCourseListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
            @NonNull LorneRelTitleWithRightBtnLayout titleWithRightBtnLayout) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.titleWithRightBtnLayout = titleWithRightBtnLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrainCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params here; attachToParent true then adds the root and
        // needs a non-null parent.
        View root = inflater.inflate(Layout.activity_train_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainCourseListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // If fl_content is missing, the break leaves id at fl_content and the title layout is
        // never searched.
        missingId: {
            id = Id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = Id.yao_yan_she_title_with_right_btn_layout;
            LorneRelTitleWithRightBtnLayout titleWithRightBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleWithRightBtnLayout == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both children are found.
            return new TrainCourseListBinding((LinearLayout) rootView, flContent, titleWithRightBtnLayout);
        }
        // Reports the failed id by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
