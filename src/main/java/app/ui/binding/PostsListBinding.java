/*
 * Binds the fragment_posts_list layout: a FrameLayout root holding a RecyclerView, a
 * SmartRefreshLayout and an empty-state layout. inflate creates the views and delegates to bind,
 * which checks the three ids in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.layout;

/**
 * 说说列表
 */
public final class PostsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Found under the yys_empty_layout id, not under a name matching the field.
     */
    @NonNull
    public final LorneRelEmptyLayout emptyLayout;

    private PostsListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout,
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

    /**
     * attachToParent true requires a non-null parent, since the root is added with parent.addView
     * after inflating with attach false.
     */
    @NonNull
    public static PostsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layout.fragment_posts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with ClassCastException if rootView is not a FrameLayout. Fails with a
     * NullPointerException naming the id if recycler_view, smart_refresh_layout or
     * yys_empty_layout is missing.
     */
    @NonNull
    public static PostsListBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup means that after a break it still names the view that was
        // not found.
        missingId: {
            id = resources.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = resources.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = resources.id.yys_empty_layout;
            LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            return new PostsListBinding((FrameLayout) rootView, recyclerView, smartRefreshLayout,
                    emptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
