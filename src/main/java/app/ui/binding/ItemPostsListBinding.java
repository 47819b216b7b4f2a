/*
 * Holds direct references to the thirteen child views of the item_posts_list layout plus its
 * ConstraintLayout root, so list code can fill a post row without repeated lookups. inflate
 * creates the view hierarchy from the layout resource and hands it to bind. bind looks up each
 * required child by id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. Both paths end in the private constructor, so every instance has passed
 * bind's checks, and its final fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.layout;

public final class ItemPostsListBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper view; it is looked up and kept like the visible children, so
     * removing it from the layout makes bind fail.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView ivArticleCover;

    @NonNull
    public final ImageView ivPostsMoreActions;

    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final LinearLayout llArticleAttribute;

    /**
     * Typed as plain View, so whatever view class the layout uses for this id is accepted without
     * a cast.
     */
    @NonNull
    public final View spArticle;

    @NonNull
    public final TextView tvArticleCommentCount;

    @NonNull
    public final TextView tvArticleContent;

    @NonNull
    public final TextView tvArticleLikeCount;

    @NonNull
    public final TextView tvArticleSeeCount;

    @NonNull
    public final TextView tvArticleTitle;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPostTime;

    private ItemPostsListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView ivArticleCover, @NonNull ImageView ivPostsMoreActions,
            @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llArticleAttribute,
            @NonNull View spArticle, @NonNull TextView tvArticleCommentCount,
            @NonNull TextView tvArticleContent, @NonNull TextView tvArticleLikeCount,
            @NonNull TextView tvArticleSeeCount, @NonNull TextView tvArticleTitle,
            @NonNull TextView tvUserName, @NonNull TextView tvUserPostTime) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.ivArticleCover = ivArticleCover;
        this.ivPostsMoreActions = ivPostsMoreActions;
        this.ivUserAvatar = ivUserAvatar;
        this.llArticleAttribute = llArticleAttribute;
        this.spArticle = spArticle;
        this.tvArticleCommentCount = tvArticleCommentCount;
        this.tvArticleContent = tvArticleContent;
        this.tvArticleLikeCount = tvArticleLikeCount;
        this.tvArticleSeeCount = tvArticleSeeCount;
        this.tvArticleTitle = tvArticleTitle;
        this.tvUserName = tvUserName;
        this.tvUserPostTime = tvUserPostTime;
    }

    /**
     * Satisfies ViewBinding by returning the same root that bind received, already cast to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with the parent passed but attach set to false, so the parent can supply layout
     * parameters for the root, then adds the view itself only when attachToParent is true. A null
     * parent is fine only with attachToParent false; with true, parent.addView throws a
     * NullPointerException. Either way the result goes through bind, so a layout lacking a
     * required id fails here too.
     */
    @NonNull
    public static ItemPostsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layout.item_posts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root already inflated from this layout, such as one handed back by a list adapter.
     * The final cast throws ClassCastException if the root is not a ConstraintLayout.
     */
    @NonNull
    public static ItemPostsListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Each step sets id first, then searches rootView's children for it; the first null result
        // breaks out and skips the remaining lookups. Example: if barrier is found but
        // iv_article_cover is missing, id is left at iv_article_cover and only that name appears
        // in the error.
        missingId: {
            id = resources.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = resources.id.iv_article_cover;
            ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
            if (ivArticleCover == null) {
                break missingId;
            }

            id = resources.id.iv_posts_more_actions;
            ImageView ivPostsMoreActions = ViewBindings.findChildViewById(rootView, id);
            if (ivPostsMoreActions == null) {
                break missingId;
            }

            id = resources.id.iv_user_avatar;
            ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = resources.id.ll_article_attribute;
            LinearLayout llArticleAttribute = ViewBindings.findChildViewById(rootView, id);
            if (llArticleAttribute == null) {
                break missingId;
            }

            id = resources.id.sp_article;
            View spArticle = ViewBindings.findChildViewById(rootView, id);
            if (spArticle == null) {
                break missingId;
            }

            id = resources.id.tv_article_comment_count;
            TextView tvArticleCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleCommentCount == null) {
                break missingId;
            }

            id = resources.id.tv_article_content;
            TextView tvArticleContent = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleContent == null) {
                break missingId;
            }

            id = resources.id.tv_article_like_count;
            TextView tvArticleLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleLikeCount == null) {
                break missingId;
            }

            id = resources.id.tv_article_see_count;
            TextView tvArticleSeeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleSeeCount == null) {
                break missingId;
            }

            id = resources.id.tv_article_title;
            TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleTitle == null) {
                break missingId;
            }

            id = resources.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = resources.id.tv_user_post_time;
            TextView tvUserPostTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPostTime == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded.
            return new ItemPostsListBinding((ConstraintLayout) rootView, barrier, ivArticleCover,
                    ivPostsMoreActions, ivUserAvatar, llArticleAttribute, spArticle,
                    tvArticleCommentCount, tvArticleContent, tvArticleLikeCount, tvArticleSeeCount,
                    tvArticleTitle, tvUserName, tvUserPostTime);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // runs only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here makes a mismatch between layout and binding stop at bind
        // time rather than when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
