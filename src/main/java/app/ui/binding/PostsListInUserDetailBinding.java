/*
 * Binds fragment_posts_list_in_user_detail: a FrameLayout root with a RecyclerView and an
 * empty-state layout, and no refresh container. inflate delegates to bind, which requires both ids
 * and throws, naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.layout;

/**
 * 用户详情-说说列表
 */
public final class PostsListInUserDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Looked up by the yys_empty_layout id.
     */
    @NonNull
    public final LorneRelEmptyLayout emptyLayout;

    private PostsListInUserDetailBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull LorneRelEmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true the parent must be non-null, because the root is added to it after
     * inflation.
     */
    @NonNull
    public static PostsListInUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layout.fragment_posts_list_in_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks recycler_view before yys_empty_layout, so if both are missing only recycler_view is
     * reported. A root that is not a FrameLayout fails at the cast.
     */
    @NonNull
    public static PostsListInUserDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = resources.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = resources.id.yys_empty_layout;
            LorneRelEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            return new PostsListInUserDetailBinding((FrameLayout) rootView, recyclerView,
                    emptyLayout);
        }
        // Resolves the failing id to its resource name, and only on this error path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
