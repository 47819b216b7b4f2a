/*
 * Binds the activity_train_course_mine_list layout, a LinearLayout root with one required content
 * frame. Both inflate overloads end in bind, which finds fl_content or throws a
 * NullPointerException naming it.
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

public final class TrainCourseMineListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from fl_content, the same id that TrainCourseListBinding binds.
     */
    @NonNull
    public final FrameLayout flContent;

    private TrainCourseMineListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainCourseMineListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrainCourseMineListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params; attachToParent true adds the root afterwards and
        // needs a non-null parent.
        View root = inflater.inflate(Layout.activity_train_course_mine_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainCourseMineListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Uses the labeled block even with a single lookup; a break leaves id at fl_content for
        // the message.
        missingId: {
            id = Id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after fl_content is found.
            return new TrainCourseMineListBinding((LinearLayout) rootView, flContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
