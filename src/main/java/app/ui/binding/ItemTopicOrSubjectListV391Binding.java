/*
 * Binds the item_topic_or_subject_list_v391 layout: a ConstraintLayout root with three ImageViews
 * and two TextViews for one topic or subject row. inflate builds the hierarchy and passes it to
 * bind. bind looks up the five children in declaration order and either returns a fully populated
 * binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.layout;

public final class ItemTopicOrSubjectListV391Binding implements ViewBinding {
    /**
     * Exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArticleCover;

    @NonNull
    public final ImageView ivArticleLogo;

    @NonNull
    public final ImageView ivArticleVideoPlay;

    @NonNull
    public final TextView tvArticleCommentInfo;

    @NonNull
    public final TextView tvArticleTitle;

    /**
     * Called only from bind, once all five views were found.
     */
    private ItemTopicOrSubjectListV391Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArticleCover, @NonNull ImageView ivArticleLogo,
            @NonNull ImageView ivArticleVideoPlay, @NonNull TextView tvArticleCommentInfo,
            @NonNull TextView tvArticleTitle) {
        this.rootView = rootView;
        this.ivArticleCover = ivArticleCover;
        this.ivArticleLogo = ivArticleLogo;
        this.ivArticleVideoPlay = ivArticleVideoPlay;
        this.tvArticleCommentInfo = tvArticleCommentInfo;
        this.tvArticleTitle = tvArticleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is passed to inflate with attach false, so its layout parameters shape the root.
     * The view is then added by hand if attachToParent is true, which needs a non-null parent or
     * addView throws.
     */
    @NonNull
    public static ItemTopicOrSubjectListV391Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layout.item_topic_or_subject_list_v391, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast of rootView to ConstraintLayout throws ClassCastException if the layout's root type
     * differs.
     */
    @NonNull
    public static ItemTopicOrSubjectListV391Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id pointing at the missing view. For
        // example, if iv_article_logo is absent, iv_article_video_play and the later ids are never
        // searched, and the error names iv_article_logo.
        missingId: {
            id = resources.id.iv_article_cover;
            ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
            if (ivArticleCover == null) {
                break missingId;
            }

            id = resources.id.iv_article_logo;
            ImageView ivArticleLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivArticleLogo == null) {
                break missingId;
            }

            id = resources.id.iv_article_video_play;
            ImageView ivArticleVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivArticleVideoPlay == null) {
                break missingId;
            }

            id = resources.id.tv_article_comment_info;
            TextView tvArticleCommentInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleCommentInfo == null) {
                break missingId;
            }

            id = resources.id.tv_article_title;
            TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleTitle == null) {
                break missingId;
            }

            return new ItemTopicOrSubjectListV391Binding((ConstraintLayout) rootView, ivArticleCover,
                    ivArticleLogo, ivArticleVideoPlay, tvArticleCommentInfo, tvArticleTitle);
        }
        // The resource name is resolved only on failure and appended to the message before
        // throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
