/*
 * Shared base for article rows that show an inline video player. It sizes the player to the screen
 * width at 16:9 and fills a reused GSY option builder with the item's video URL. It keeps each
 * item's playback position in VideoPositionCache so playback resumes where it stopped, and it
 * routes row clicks to a detail page chosen by getType().
 */
package app.article.holder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.article.widget.playerview.ArticleVideoView;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.resource4.ResourceIds;
import cache.VideoPositionCache;
import app.ui.listener.DebouncedClickListener;
import app.ui.listener.ItemEventListener;
import app.article2.CountProvider;
import app.router3.RouterJumpUtils;
import video.VideoPlayCallback;
import video.VideoProgressListener;

public abstract class BaseArticleVideoHolder extends RecyclerView.ViewHolder implements CountProvider {

    protected ArticleVideoView videoView;
    private ItemEventListener itemClickListener;
    protected int itemMargin;
    protected int videoWidth;
    protected int videoHeight;
    protected GSYVideoOptionBuilder playerBuilder;

    public BaseArticleVideoHolder(View view) {
        super(view);

        // Example on a 1080 px wide screen at density 3: hPadding is 45, videoWidth is 1080 - 90 =
        // 990, and videoHeight is 990 * 9 / 16 = 556, rounded down by integer division.
        this.itemMargin = ScreenUtils.dp2px(view.getContext(), 10);
        int hPadding = ScreenUtils.dp2px(view.getContext(), 15);
        this.videoWidth = view.getContext().getResources().getDisplayMetrics().widthPixels - hPadding * 2;
        this.videoHeight = videoWidth * 9 / 16;

        // One builder is kept per holder and refilled on every bindVideo call. build applies its
        // options to the view.
        playerBuilder = new GSYVideoOptionBuilder();
    }

    private String buildImageUrl(String avatar, int width, int height) {
        return ImageLoaderUtil.getImageUrl(avatar, width, height);
    }

    private void enterFullscreen(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(itemView.getContext(), true, true);
    }

    /**
     * Types 7/8 open article detail, 9/10 topic detail and 11/12 subject detail. Any other type
     * leaves openRoute empty, so nothing is opened.
     */
    protected void openDetail(ArticleListBean item, String pageType) {
        String openRoute = "";
        switch (getType()) {
            case 7:
            case 8:
                openRoute = "md_article_detail";
                break;
            case 9:
            case 10:
                openRoute = "md_article_topic_detail";
                break;
            case 11:
            case 12:
                openRoute = "md_article_subject_detail";
                break;
        }
        if (!TextUtils.isEmpty(openRoute)) {
            RouterJumpUtils.openRoute(itemView.getContext(), openRoute, String.valueOf(item.id), item.shareUrl, RouterJumpUtils.buildRouterJson(pageType, "", ""));
        }
    }

    /**
     * Subclasses must set videoView first, and its layout params must be
     * LinearLayout.LayoutParams, otherwise the cast throws.
     */
    protected void bindVideo(ArticleListBean item, int postion, int marginTop) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.width = videoWidth;
        layoutParams.height = videoHeight;
        layoutParams.topMargin = marginTop;
        videoView.setLayoutParams(layoutParams);

        // videoImageUrl
        videoView.loadCoverImage(buildImageUrl(item.getVideoImageUrl(), videoWidth, videoHeight), ResourceIds.icon_placeholder_big);

        playerBuilder.setIsTouchWiget(false)
                .setUrl(item.getVideoUrl())
                .setCacheWithPlay(true)
                .setLockLand(true)
                .setPlayTag("articleVideo")
                .setShowFullAnimation(false)
                .setPlayPosition(postion)
                .setEnlargeImageRes(ResourceIds.full_screen)
                .setShrinkImageRes(ResourceIds.small_screen)
                .setVideoAllCallBack(new VideoPlayCallback() {
                    @Override
                    public void onPlayComplete(String url, Object... objects) {
                        super.onPlayComplete(url, objects);
                        // Finishing playback resets the saved position to 0, so the next play
                        // starts from the beginning.
                        VideoPositionCache.savePosition(item.getItemId(), 0);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //可以在prepared的时候跳转某个位置播放
                        long videoCurrentPos = VideoPositionCache.getPosition(item.getItemId());
                        Log.d("*******************", " onPrepared videoCurrentPos:" + videoCurrentPos + " position=" + postion);
                        // A nonzero cached position is sought to once and then cleared. This means
                        // only the first prepare after leaving resumes mid-video.
                        if (videoCurrentPos != 0) {
                            videoView.seekTo(videoCurrentPos);
                            VideoPositionCache.savePosition(item.getItemId(), 0);
                        }
                    }
                }).build(videoView);
        videoView.getBackButton().setVisibility(View.GONE);
        videoView.getTitleTextView().setVisibility(View.GONE);
        // The default fullscreen handling is replaced with startWindowFullscreen on this player,
        // passing true for both flags.
        videoView.getFullscreenButton().setOnClickListener(v -> {
            enterFullscreen(videoView);
        });
        // Every progress tick overwrites the cached position for this item, keyed by getItemId().
        // This is what onPrepared later seeks back to.
        videoView.setGSYVideoProgressListener(new VideoProgressListener() {
            @Override
            public void onProgressChanged(long progress, long secProgress, long currentPosition, long duration) {
                YLogger.d("progress=" + progress + " currentPosition=" + currentPosition + " duration=" + duration);
                VideoPositionCache.savePosition(item.getItemId(), currentPosition);
            }
        });
    }

    /**
     * A click first opens the detail page and then notifies the optional listener with the current
     * layout position and an empty tag.
     */
    public void bindClickListener(ArticleListBean item, String pageType) {
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                openDetail(item, pageType);
                if (itemClickListener != null) {
                    itemClickListener.onItemEvent(v, getLayoutPosition(), "");
                }
            }
        });
    }

    /**
     * Empty hook that subclasses override to bind their own extra fields.
     */
    public void bindExtra(ArticleListBean item, String pageType) {
    }

    public void setOnItemClickListener(ItemEventListener listener) {
        this.itemClickListener = listener;
    }
}
