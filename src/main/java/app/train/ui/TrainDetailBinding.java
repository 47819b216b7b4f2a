/*
 * Binds the course detail screen layout, a LinearLayout root, to typed fields for two frame
 * containers, an action container widget, a tab widget and a ViewPager. Both inflate overloads end
 * in bind. bind resolves the five ids in a fixed order and constructs the binding only when all
 * are present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.train.base.widget.TrainDetailTabWidget;
import com.zensavik.dia.train.course.detail.widget.TrainCourseDetailActionContainerWidget;

import app.resources2.Id;
import app.resources2.Layout;

public final class TrainDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from fl_train_course_evaluate_detail_container.
     */
    @NonNull
    public final FrameLayout flEvaluateDetailContainer;

    @NonNull
    public final FrameLayout flVideoContainer;

    /**
     * Filled from train_course_detail_action_container_widget.
     */
    @NonNull
    public final TrainCourseDetailActionContainerWidget actionContainerWidget;

    /**
     * tabWidget comes from train_tab_widget and viewPager from vp_train.
     */
    @NonNull
    public final TrainDetailTabWidget tabWidget;

    @NonNull
    public final ViewPager viewPager;

    private TrainDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flEvaluateDetailContainer, @NonNull FrameLayout flVideoContainer,
            @NonNull TrainCourseDetailActionContainerWidget actionContainerWidget,
            @NonNull TrainDetailTabWidget tabWidget, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.flEvaluateDetailContainer = flEvaluateDetailContainer;
        this.flVideoContainer = flVideoContainer;
        this.actionContainerWidget = actionContainerWidget;
        this.tabWidget = tabWidget;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true the root is then added
        // explicitly, which needs a non-null parent.
        View root = inflater.inflate(Layout.activity_train_detail_v377, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each lookup sets id first, so a break names the view being searched. For example, if
        // fl_video_container is missing after fl_train_course_evaluate_detail_container was found,
        // the message names fl_video_container and the last three ids are skipped.
        missingId: {
            id = Id.fl_train_course_evaluate_detail_container;
            FrameLayout flEvaluateDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (flEvaluateDetailContainer == null) {
                break missingId;
            }

            id = Id.fl_video_container;
            FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoContainer == null) {
                break missingId;
            }

            id = Id.train_course_detail_action_container_widget;
            TrainCourseDetailActionContainerWidget actionContainerWidget = ViewBindings.findChildViewById(rootView,
                    id);
            if (actionContainerWidget == null) {
                break missingId;
            }

            id = Id.train_tab_widget;
            TrainDetailTabWidget tabWidget = ViewBindings.findChildViewById(rootView, id);
            if (tabWidget == null) {
                break missingId;
            }

            // The last lookup; only after it succeeds does the root get cast.
            id = Id.vp_train;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with a ClassCastException, after all
            // lookups have already passed.
            return new TrainDetailBinding((LinearLayout) rootView, flEvaluateDetailContainer, flVideoContainer,
                    actionContainerWidget, tabWidget, viewPager);
        }
        // Resolves the failed id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
