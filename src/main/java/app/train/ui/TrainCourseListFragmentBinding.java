/*
 * Binds the fragment_train_course_list layout to typed fields. It looks up the same five ids as
 * TrainBoutiqueCourseBinding, in the same order, but without course_study_tip. inflate builds the
 * tree and passes its root to bind. bind resolves the category container, the list, the refresh
 * layout and two empty-state layouts. The first id with no view ends the lookup with a
 * NullPointerException naming it, so no binding is returned with a missing field.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import app.resources2.Id;
import app.resources2.Layout;

public final class TrainCourseListFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from fl_course_category_container.
     */
    @NonNull
    public final FrameLayout flCourseCategoryContainer;

    /**
     * Filled from rv_course_list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * emptyLayout and emptyLayout2 are separate views, from yao_yan_she_empty_layout and
     * yao_yan_she_empty_layout2.
     */
    @NonNull
    public final LorneRelEmptyLayout emptyLayout;

    @NonNull
    public final LorneRelEmptyLayout emptyLayout2;

    private TrainCourseListFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flCourseCategoryContainer, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull LorneRelEmptyLayout emptyLayout, @NonNull LorneRelEmptyLayout emptyLayout2) {
        this.rootView = rootView;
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
    public static TrainCourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the root is attached by the explicit addView,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(Layout.fragment_train_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainCourseListFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // id is overwritten just before each lookup, so at a break it names the failed view. For
        // example, if smart_refresh_layout is missing, the message names it and both empty-layout
        // lookups are skipped.
        missingId: {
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

            // The FrameLayout cast runs only after all five lookups succeed.
            return new TrainCourseListFragmentBinding((FrameLayout) rootView, flCourseCategoryContainer,
                    recyclerView, smartRefreshLayout, emptyLayout, emptyLayout2);
        }
        // Converts the failed id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
