/*
 * Binds the views of one inflated layout to typed public fields, so callers reach them without
 * their own lookups. inflate turns the fragment_train_boutique_course resource into a view tree
 * and passes its root to bind. bind looks up six child views by resource id in a fixed order and
 * builds the binding only when every one is found. The first id with no matching view stops the
 * lookup and becomes a NullPointerException naming that id, so a caller gets either a complete
 * binding or an exception, never a partly filled one.
 */
package app.train.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.train.course.widget.CourseStudyTip;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import app.resources2.Id;
import app.resources2.Layout;

public final class TrainBoutiqueCourseBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CourseStudyTip courseStudyTip;

    @NonNull
    public final FrameLayout flCourseCategoryContainer;

    /**
     * Filled from the rv_course_list id, whose name differs from the field's.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * emptyLayout and emptyLayout2 are two distinct views, found under yao_yan_she_empty_layout
     * and yao_yan_she_empty_layout2.
     */
    @NonNull
    public final LorneRelEmptyLayout emptyLayout;

    @NonNull
    public final LorneRelEmptyLayout emptyLayout2;

    private TrainBoutiqueCourseBinding(@NonNull FrameLayout rootView,
            @NonNull CourseStudyTip courseStudyTip,
            @NonNull FrameLayout flCourseCategoryContainer, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull LorneRelEmptyLayout emptyLayout, @NonNull LorneRelEmptyLayout emptyLayout2) {
        this.rootView = rootView;
        this.courseStudyTip = courseStudyTip;
        this.flCourseCategoryContainer = flCourseCategoryContainer;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.emptyLayout = emptyLayout;
        this.emptyLayout2 = emptyLayout2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainBoutiqueCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params without
        // adding the view. The view is then added explicitly, so attachToParent true needs a
        // non-null parent or addView throws.
        View root = inflater.inflate(Layout.fragment_train_boutique_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainBoutiqueCourseBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each lookup sets id before searching, so after a break id still holds the id that
        // failed. For example, if course_study_tip is found but fl_course_category_container is
        // not, the message names fl_course_category_container and the four later ids are never
        // searched.
        missingId: {
            id = Id.course_study_tip;
            CourseStudyTip courseStudyTip = ViewBindings.findChildViewById(rootView, id);
            if (courseStudyTip == null) {
                break missingId;
            }

            id = Id.fl_course_category_container;
            FrameLayout flCourseCategoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (flCourseCategoryContainer == null) {
                break missingId;
            }

            id = Id.rv_course_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = Id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = Id.yao_yan_she_empty_layout;
            LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = Id.yao_yan_she_empty_layout2;
            LorneRelEmptyLayout emptyLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout2 == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a root that is not a
            // FrameLayout fails here with a ClassCastException, not with the missing-view message.
            return new TrainBoutiqueCourseBinding((FrameLayout) rootView, courseStudyTip,
                    flCourseCategoryContainer, recyclerView, smartRefreshLayout, emptyLayout,
                    emptyLayout2);
        }
        // getResourceName returns the full package:type/entry form of the failed id, and throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
