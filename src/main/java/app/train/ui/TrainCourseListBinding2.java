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

/**
 * View binding for the course list layout, whose root is a FrameLayout holding the list, the
 * refresh layout and the empty layout.
 */
public final class TrainCourseListBinding2 implements ViewBinding {
    public final LorneRelEmptyLayout emptyLayout;
    public final RecyclerView recyclerView;
    private final FrameLayout rootView;
    public final SmartRefreshLayout smartRefreshLayout;

    private TrainCourseListBinding2(FrameLayout frameLayout, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout2, LorneRelEmptyLayout lorneRelEmptyLayout) {
        this.rootView = frameLayout;
        this.recyclerView = recyclerView2;
        this.smartRefreshLayout = smartRefreshLayout2;
        this.emptyLayout = lorneRelEmptyLayout;
    }

    public static TrainCourseListBinding2 bind(View view) {
        // i always holds the id currently being looked up, so the exception names the first
        // missing view, and later lookups are skipped.
        int i = Id.recycler_view;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView2 != null) {
            i = Id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
            if (smartRefreshLayout2 != null) {
                i = Id.yys_empty_layout;
                LorneRelEmptyLayout lorneRelEmptyLayout = (LorneRelEmptyLayout) ViewBindings.findChildViewById(view, i);
                if (lorneRelEmptyLayout != null) {
                    // The root is cast without a check, so a root that is not a FrameLayout throws
                    // ClassCastException here.
                    return new TrainCourseListBinding2((FrameLayout) view, recyclerView2, smartRefreshLayout2, lorneRelEmptyLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TrainCourseListBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached so the new view itself is returned; a true z then requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(Layout.fragment_train_course_list_in_user_history, viewGroup, false);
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
