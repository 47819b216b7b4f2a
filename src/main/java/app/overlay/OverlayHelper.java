/*
 * Shows a white panel containing a vertical RecyclerView over a parent FrameLayout, and hides it
 * with a fade. attach must be called first: it builds the panel below a top margin and leaves it
 * GONE. show and hide do nothing before attach or after detach. show records the time, cancels any
 * pending or running fade, and makes the panel opaque and visible. The fade's end listener empties
 * the container, and show adds the list back.
 */
package app.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.utils.YLogger;

public class OverlayHelper {
    private FrameLayout container;
    /**
     * Wall-clock time in milliseconds of the last show, which hide uses to decide whether to delay
     * the fade.
     */
    private long lastShowTime;
    private RecyclerView recyclerView;
    /**
     * A single Runnable instance, so that show can cancel a pending delayed fade with
     * removeCallbacks.
     */
    private final Runnable delayedFadeOut = new Runnable() {
        @Override
        public void run() {
            fadeOut();
        }
    };

    public static OverlayHelper newInstance() {
        return new OverlayHelper();
    }

    public void attach(FrameLayout parent, BaseRecyclerAdapter adapter, int topPadding) {
        Context context = parent.getContext();
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The top margin leaves a strip of the parent uncovered above the panel.
        params.topMargin = topPadding;
        parent.addView(container, params);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        FrameLayout.LayoutParams recyclerLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        container.addView(recyclerView, recyclerLayoutParams);
        container.setVisibility(View.GONE);
    }

    public void hide() {
        if (container == null) return;
        if (container.getVisibility() == View.GONE) return;
        // For a show at t and a hide at t+200, diffTime is 200, which is below 500, so the fade is
        // posted 500 ms later and starts about 700 ms after show. A hide at t+800 fades at once.
        long diffTime = System.currentTimeMillis() - lastShowTime;
        YLogger.d("diffTime=" + diffTime);
        // 刚显示不足 500ms 时延迟隐藏
        if (diffTime < 500) {
            container.postDelayed(delayedFadeOut, 500);
        } else {
            fadeOut();
        }
    }

    private void fadeOut() {
        if (container == null) {
            return;
        }
        // Animates alpha to 0 over 300 ms. Only at the end does the panel become GONE and lose its
        // list.
        container.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // detach may null the container while the fade is still running.
                        if (container == null) return;
                        container.setAlpha(0f);
                        container.setVisibility(View.GONE);
                        // Removing the RecyclerView leaves its parent null, which is the condition
                        // show checks before adding it back.
                        container.removeAllViews();
                    }
                })
                .start();
    }

    public void detach() {
        // Must follow attach, because container is dereferenced without a null check.
        container.clearAnimation();
        container = null;
    }

    public void show() {
        if (container == null) return;
        lastShowTime = System.currentTimeMillis();
        container.removeCallbacks(delayedFadeOut);
        // The listener is cleared before cancelling. Cancelling still reports the animation as
        // ended, and with the listener in place that would hide the panel and remove its views
        // just as it is being shown.
        container.animate().setListener(null).cancel();
        // Alpha is reset because an earlier fade may have left it at 0 or partway down.
        container.setAlpha(1f);
        if (recyclerView != null && recyclerView.getParent() == null) {
            container.addView(recyclerView);
        }
        container.setVisibility(View.VISIBLE);
    }
}
