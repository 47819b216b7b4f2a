/*
 * Binds the user-history course list screen: a FrameLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a LorneRelEmptyLayout. inflate builds that screen detached, optionally
 * adds it to parent, then hands it to bind. bind finds the three children in a fixed order and
 * throws on the first one that is absent. The resulting fields and the root returned by getRoot
 * are the only references the binding keeps.
 */
package app.train.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import app.resources2.Id;
import app.resources2.Layout;

public final class TrainCourseListBinding2 implements ViewBinding {
    /**
     * Found under the id yys_empty_layout, not under a name that matches the field.
     */
    public final LorneRelEmptyLayout emptyLayout;
    public final RecyclerView recyclerView;
    private final FrameLayout rootView;
    public final SmartRefreshLayout smartRefreshLayout;

    private TrainCourseListBinding2(FrameLayout rootView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, LorneRelEmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.emptyLayout = emptyLayout;
    }

    public static TrainCourseListBinding2 bind(View view) {
        // id always holds the id currently being looked up, so the exception names the first
        // missing view, and later lookups are skipped.
        int id = Id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        // Each nested check runs only if the previous view was found, so at most three lookups
        // happen.
        if (recyclerView != null) {
            id = Id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (smartRefreshLayout != null) {
                id = Id.yys_empty_layout;
                LorneRelEmptyLayout emptyLayout = (LorneRelEmptyLayout) ViewBindings.findChildViewById(view, id);
                if (emptyLayout != null) {
                    // The FrameLayout cast runs last, after all children are found; a different
                    // root type throws ClassCastException.
                    return new TrainCourseListBinding2((FrameLayout) view, recyclerView, smartRefreshLayout, emptyLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TrainCourseListBinding2 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the new view itself is returned; a true attachToParent then requires
        // a non-null parent.
        View root = layoutInflater.inflate(Layout.fragment_train_course_list_in_user_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the new view, so a layout that lacks any of the three ids fails here, at
        // inflation time.
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
