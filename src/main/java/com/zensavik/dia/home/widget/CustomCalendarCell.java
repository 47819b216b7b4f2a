/*
 * A calendar row for one live stream, filled from a HomeInfoV5000Bean.LiveListBean by bind and
 * reporting taps to a CellClickListener set through setCellClickCallBack. Only the single-argument
 * constructor inflates the row layout and looks up its child views; the other two constructors
 * only call the superclass. bind resets the visibility of each section from the item it gets, so a
 * cell can be bound again with another item. Taps on the whole cell, on the watcher avatar and on
 * the booking action go to onCellClick, onWatchClick and onActionClick respectively, and each is
 * skipped while no listener is set.
 */
package com.zensavik.dia.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.SystemUtils;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.zensavik.dia.core.bean.HomeInfoV5000Bean;
import com.zensavik.dia.train.model.LiveState;

import app.res11.ViewIds;
import app.res11.CalendarResourceLayouts;
import app.res11.DrawableRes;

public class CustomCalendarCell extends LinearLayout {

    private RelativeLayout tagContainer;
    private TextView dateText;
    private ImageView coverImage;
    private ImageView actionImage;
    private TextView liveNameText;
    private TextView viewCountText;
    private LinearLayout viewCountContainer;
    private TextView anchorText;
    private TextView watcherText;
    private LinearLayout tagsContainer;
    private RelativeLayout tagLayout;
    private ImageView tagAvatar;
    private TextView userTagText;
    private TextView tagUsernameText;
    private ImageView watchAvatar;
    private RelativeLayout watcherContainer;
    private View spaceView;

    /**
     * Holds the last item passed to bind, including null.
     */
    private HomeInfoV5000Bean.LiveListBean liveItem;

    /**
     * May be null; each click handler checks it before calling.
     */
    private CellClickListener clickCallback;

    public CustomCalendarCell(Context context) {
        super(context);

         // Inflating with this cell as root attaches the layout to it and returns the cell itself,
         // so the listener below is set on the whole cell.
         View itemView = View.inflate(getContext(), CalendarResourceLayouts.item_calendar_live, this);

        // 整个Cell的点击事件
         itemView.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(View v) {
                if(clickCallback != null){
                    clickCallback.onCellClick();
                }
            }
         });

        tagContainer = itemView.findViewById(ViewIds.rl_tag_container);
        dateText = itemView.findViewById(ViewIds.tv_date);
        coverImage = itemView.findViewById(ViewIds.img_live_cover);
        actionImage = itemView.findViewById(ViewIds.img_calendar_action);
        liveNameText = itemView.findViewById(ViewIds.tv_live_name);
        viewCountText = itemView.findViewById(ViewIds.tv_view_count);
        viewCountContainer = itemView.findViewById(ViewIds.ly_view_count_container);
        anchorText = itemView.findViewById(ViewIds.tv_anchor);
        watcherText = itemView.findViewById(ViewIds.tv_watcher);
        tagsContainer = itemView.findViewById(ViewIds.ly_tags);
        tagLayout = itemView.findViewById(ViewIds.rl_tag);
        tagAvatar = itemView.findViewById(ViewIds.img_tag_avatar);
        userTagText = itemView.findViewById(ViewIds.tv_user_tag);
        tagUsernameText = itemView.findViewById(ViewIds.tv_tag_username);
        watchAvatar = itemView.findViewById(ViewIds.img_watch_avatar);
        watcherContainer = itemView.findViewById(ViewIds.rl_watcher_container);
        watchAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickCallback != null){
                    clickCallback.onWatchClick();
                }
            }
        });

        spaceView = itemView.findViewById(ViewIds.v_space);
    }

    /**
     * A null item returns at once and leaves the previous content shown; otherwise liveDetailDto
     * is read without a null check, so it must be set.
     */
    public void bind(HomeInfoV5000Bean.LiveListBean liveItem,boolean isShowSpacePadding) {
        this.liveItem = liveItem;
        if(liveItem == null) return;
        // Reset to GONE first so that a cell bound again without padding hides the space shown for
        // an earlier item.
        spaceView.setVisibility(View.GONE);
        if (isShowSpacePadding) {
            spaceView.setVisibility(View.VISIBLE);
        }
        dateText.setText(liveItem.dateStr);
        ImageLoaderUtil.loadRoundImage(coverImage, liveItem.liveDetailDto.getTrainLiveStreamingCoverImgUrl(), ScreenUtils.dp2px(getContext(), 8), DrawableRes.icon_placeholder_small);

        // Made visible on each bind because an ended or stopped item hides it, and a cell bound
        // again must not keep that state.
        actionImage.setVisibility(View.VISIBLE);
        if (liveItem.liveDetailDto.getLiveType() == LiveState.END || liveItem.liveDetailDto.getLiveType() == LiveState.STOP) {
            actionImage.setVisibility(View.GONE);
        }  else  if (liveItem.liveDetailDto.getLiveType() == LiveState.LIVING || liveItem.liveDetailDto.getLiveType() == LiveState.PAUSE || liveItem.liveDetailDto.getLiveType() == LiveState.PREPARATION) {
            actionImage.setImageResource(DrawableRes.ic_live_living);
            actionImage.setOnClickListener(null);
            actionImage.setClickable(false);
        } else {
            // Any other state counts as upcoming: bookStatus 0 shows the notice icon and any other
            // value shows the booked icon, and both forward taps to onActionClick.
            if (liveItem.liveDetailDto.bookStatus == 0) {
                actionImage.setImageResource(DrawableRes.calendar_live_notice);
            } else {
                actionImage.setImageResource(DrawableRes.ic_calendar_order_already);
            }
            actionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickCallback != null){
                        clickCallback.onActionClick();
                    }
                }
            });
        }
        liveNameText.setText(liveItem.liveDetailDto.getTrainLiveStreamingName());
        // The count string is parsed as an integer; a value that is not a plain integer makes
        // parseInt throw NumberFormatException.
        if (Integer.parseInt(liveItem.liveDetailDto.getTrainLiveStreamingViewCountStr(2)) > 0){
            viewCountContainer.setVisibility(VISIBLE);
            viewCountText.setText(" " +liveItem.liveDetailDto.getTrainLiveStreamingViewCountStr(2));
        } else {
            viewCountContainer.setVisibility(GONE);
        }
        // When a teacher name is present the text is name and title joined by "・"; the title is
        // not checked, so a null title shows as "null".
        if (liveItem.liveDetailDto.getCourseTeacherName() != null && !TextUtils.isEmpty(liveItem.liveDetailDto.getCourseTeacherName())) {
            anchorText.setVisibility(View.VISIBLE);
            anchorText.setText(liveItem.liveDetailDto.getCourseTeacherName() + "・" +liveItem.liveDetailDto.getCourseTeacherTitle());
        } else {
            anchorText.setVisibility(View.GONE);
        }
        if (liveItem.watchInfo == null) {
            watcherText.setVisibility(GONE);
        } else {
            watcherText.setVisibility(VISIBLE);
            watcherText.setText(liveItem.watchInfo.name +"・星禾专家陪看");
        }

        // A null or empty tag list hides the row; otherwise old children are removed first so that
        // binding again does not duplicate tags.
        if (liveItem.tagList == null || liveItem.tagList.isEmpty()) {
            tagsContainer.setVisibility(GONE);
        } else {
            tagsContainer.setVisibility(VISIBLE);
            tagsContainer.removeAllViews();

            for (int i = 0;i < liveItem.tagList.size();i++) {
                // Inflated with a null parent, so the layout params on the tag layout's root are
                // not applied and the container's defaults are used.
                View tagView = LayoutInflater.from(getContext()).inflate(CalendarResourceLayouts.item_live_tag, null, false);
                ImageView liveTagImage = tagView.findViewById(ViewIds.img_live_tag);
                ImageLoaderUtil.loadImage(getContext(), liveTagImage, liveItem.tagList.get(i).icon, DrawableRes.icon_placeholder_small);
                TextView tagDescText = tagView.findViewById(ViewIds.tv_tag_desc);
                tagDescText.setText(liveItem.tagList.get(i).name);
                tagsContainer.addView(tagView);

                // This local spacer hides the spaceView field; after each tag, including the last,
                // a blank 50×18 dp view is added.
                View spaceView = new View(getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ScreenUtils.dp2px(getContext(),50),
                        ScreenUtils.dp2px(getContext(),18)
                );
                spaceView.setLayoutParams(layoutParams);
                tagsContainer.addView(spaceView);
            }

        }

        // The lecturer tag block shows only when tagUrl is non-empty; when it is hidden,
        // watcherContainer keeps whatever visibility an earlier bind gave it.
        if (liveItem.tagUrl == null || TextUtils.isEmpty(liveItem.tagUrl)) {
            tagLayout.setVisibility(GONE);
        } else {
            tagLayout.setVisibility(VISIBLE);
            ImageLoaderUtil.loadCircleImage(getContext(), tagAvatar, liveItem.tagUrl, DrawableRes.icon_placeholder_small);
            userTagText.setText(liveItem.userTag);
            tagUsernameText.setText(liveItem.liveDetailDto.getTrainLiveStreamingLecturerName());
            if (liveItem.watchInfo != null){
                watcherContainer.setVisibility(VISIBLE);
                ImageLoaderUtil.loadImage(getContext(), watchAvatar, liveItem.watchInfo.avatarUrl, DrawableRes.icon_placeholder_small);
            } else {
                // INVISIBLE rather than GONE keeps the avatar's space, so the tag layout does not
                // shift when there is no watcher.
                watcherContainer.setVisibility(INVISIBLE);
            }
        }
    }

    public void setCellClickCallBack(CellClickListener cb) {
        clickCallback = cb;
    }

    public CustomCalendarCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCalendarCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * onCellClick comes from the whole cell, onWatchClick from the watcher avatar, and
     * onActionClick from the action icon, which forwards it only for items that are not ended,
     * stopped, live, paused or preparing.
     */
    public interface CellClickListener {
        public void onCellClick();
        public void onWatchClick();
        public void onActionClick();
    }
}
