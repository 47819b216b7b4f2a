/*
 * Binds the fragment_train_course_catalogue layout, a FrameLayout root holding a list, a refresh
 * layout and an empty-state layout. inflate creates the tree and hands the root to bind. bind
 * resolves the three ids in order and either returns a full binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class TrainCourseCatalogueBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from rv_course_list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from srl_course, while TrainBoutiqueCourseBinding and TrainCourseListFragmentBinding
     * fill their refresh layout from smart_refresh_layout.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final LorneRelEmptyLayout emptyLayout;

    private TrainCourseCatalogueBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull LorneRelEmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; the explicit addView below attaches the
        // view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(Layout.fragment_train_course_catalogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainCourseCatalogueBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // id always holds the id being searched, so a break reports exactly that view; a missing
        // srl_course, for instance, skips the empty-layout lookup.
        missingId: {
            id = Id.rv_course_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = Id.srl_course;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = Id.yao_yan_she_empty_layout;
            LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only once all three children are found.
            return new TrainCourseCatalogueBinding((FrameLayout) rootView, recyclerView, smartRefreshLayout,
                    emptyLayout);
        }
        // Turns the failed id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
