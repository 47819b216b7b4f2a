/*
 * Lists feedback records in two row layouts. A record with non-empty replyContent shows as a reply
 * with its time and text; any other record shows the sender's time, text and a row of thumbnails.
 * View type 101 marks reply rows, and onCreateViewHolder and onBindViewHolder both branch on it,
 * so the inflated holder always matches the cast. Thumbnail size and spacing are fixed in the
 * constructor from the screen width. Long-pressing a sent record reports its position to a
 * ThrottleClickListener, and tapping its thumbnails opens a preview of all its images.
 */
package feedback.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.bean.mine.MyFeedBackRecordListBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.lornerel.platform.imagepreview.ImagePreviewUtils;

import app.common.DrawableResources;
import app.common.ResourceIds;
import app.common.ResourceLayouts;
import app.ui.listener.ThrottleClickListener;

import java.util.List;

public class FeedbackRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MyFeedBackRecordListBean> records;
    private Context context;
    private LayoutInflater inflater;

    public FeedbackRecordAdapter(Context context, List<MyFeedBackRecordListBean> records) {
        this.context = context;
        this.records = records;
        this.inflater = LayoutInflater.from(context);
        // Image size is 160/750 and spacing 20/750 of GlobalData.widthPixels, truncated by integer
        // division. At 1080 pixels wide, 172800 / 750 gives 230 and 21600 / 750 gives 28.
        imageSize = GlobalData.widthPixels * 160 / 750;
        imageSpacing = GlobalData.widthPixels * 20 / 750;
    }

    private ThrottleClickListener listener;

    public void setOnItemLongClickListener(ThrottleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return null == records ? 0 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-empty reply text makes the row a reply, whatever else the record holds. Other
        // records keep the default view type.
        if (!TextUtils.isEmpty(records.get(position).replyContent)) {
            return 101;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyFeedBackRecordListBean record = records.get(position);
        if (getItemViewType(position) == 101) {
            ReplyViewHolder rvh = (ReplyViewHolder) holder;
            rvh.replyTimeView.setText(record.createTime);
            rvh.replyContentView.setText(record.replyContent);
        } else {
            RecordViewHolder rvh = (RecordViewHolder) holder;
            rvh.sendTimeView.setText(record.createTime);
            rvh.sendContentView.setText(record.content);
            List<String> list = record.imgUrls;
            if (!ListUtil.isEmpty(list)) {
                rvh.imageContainer.setVisibility(View.VISIBLE);
                // Holders are recycled, so thumbnails left over from an earlier record are cleared
                // first.
                if (rvh.imageContainer.getChildCount() > 0) {
                    rvh.imageContainer.removeAllViews();
                }
                for (int i = 0; i < list.size(); i++) {
                    ImageView imageView = new ImageView(context);
                    // The view is added before its layout params are read, because
                    // LinearLayout.addView gives the child LinearLayout.LayoutParams, and the cast
                    // below depends on that.
                    rvh.imageContainer.addView(imageView);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // 调整图片的宽度
                    params.width = imageSize;
                    params.height = imageSize;
                    // Every image except the last gets right spacing.
                    if (list.size() != 1 && i < list.size() - 1) {
                        // 不是显示一张图片或最后一张图片
                        params.rightMargin = imageSpacing;
                    }
                    imageView.setLayoutParams(params);
                    // 设置图片显示
                    ImageLoaderUtil.loadImage(context, imageView, list.get(i), DrawableResources.feedback_add_image);
                    // After the last image, a Space with zero width and weight 1 fills the
                    // remaining width of the container.
                    if (i == list.size() - 1) {
                        // 最后一张图片位置，添加一个空view，撑开ll
                        View view = new Space(context);
                        rvh.imageContainer.addView(view);
                        LinearLayout.LayoutParams spaceParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                        spaceParams.width = 0;
                        spaceParams.weight = 1;
                        view.setLayoutParams(spaceParams);
                    }
                }
            } else {
                // Records without images hide the container entirely.
                rvh.imageContainer.setVisibility(View.GONE);
            }
        }
    }

    private int imageSize;

    private int imageSpacing;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101) {
            return new ReplyViewHolder(inflater.inflate(ResourceLayouts.my_feed_back_customer_service_record_list, parent, false));
        } else {
            return new RecordViewHolder(inflater.inflate(ResourceLayouts.my_feed_back_record_list, parent, false));
        }
    }


    class ReplyViewHolder extends RecyclerView.ViewHolder {
        private TextView replyTimeView;
        private TextView replyContentView;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            replyTimeView = (TextView) itemView.findViewById(ResourceIds.tv_replay_time);
            replyContentView = (TextView) itemView.findViewById(ResourceIds.tv_replay_content);
        }
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView sendTimeView;
        private LinearLayout rootView;
        private TextView sendContentView;
        private LinearLayout imageContainer;

        public RecordViewHolder(View itemView) {
            super(itemView);
            sendTimeView = (TextView) itemView.findViewById(ResourceIds.tv_send_time);
            rootView = (LinearLayout) itemView.findViewById(ResourceIds.ll_root_view);
            sendContentView = (TextView) itemView.findViewById(ResourceIds.tv_send_content);
            imageContainer = (LinearLayout) itemView.findViewById(ResourceIds.ll_image_container);
            rootView.setOnLongClickListener(this::onRecordLongClick);
            // The position is read at click time, so the preview uses whichever record the holder
            // shows now, opening at the first image.
            imageContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyFeedBackRecordListBean record = records.get(getLayoutPosition());
                    ImagePreviewUtils.showImagePreview(context, record.imgUrls, 0);
                }
            });
        }

        private boolean onRecordLongClick(View v) {
            if (listener != null) {
                // Reports rootView and its position to the listener. Returning true consumes the
                // long press even when no listener is set.
                listener.onPositionClick(rootView, getLayoutPosition());
            }
            return true;
        }
    }
}
