/*
 * Binds a list of PriroTixBean entries into timeline rows, each showing the entry's event time and
 * content, with its dot and connector styled by its position in the list. Each holder looks up its
 * views once, when it is created, and sends answer-button taps to the adapter's listener with the
 * row's position and the tag "track".
 */
package app.prirotix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.mine.PriroTixBean;

import java.util.List;

/**
 * Adapter for a vertical timeline of track events, one row per PriroTixBean, in list order.
 */
public class PriroTixAdapter extends BaseRecyclerAdapter<PriroTixBean, PriroTixAdapter.TrackViewHolder> {

    public PriroTixAdapter(Context context, List<PriroTixBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        // The position indexes dataList directly, so the list must not change unless the adapter
        // is notified.
        PriroTixBean bean = dataList.get(position);
        holder.timeText.setText(bean.eventTime);
        holder.contentText.setText(bean.content);

        // The connecting line is hidden and the answer button shown only on the last entry
        if (position == dataList.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
            holder.answerButton.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility explicitly because recycled holders keep the state of
            // the row they showed before.
            holder.lineView.setVisibility(View.VISIBLE);
            holder.answerButton.setVisibility(View.GONE);
        }

        // With three entries, row 0 gets the green dot and rows 1 and 2 get gray, and only row 2
        // has the button. A single entry is both first and last, so it gets the green dot and the
        // button.
        if (position == 0) {
            holder.dotImage.setImageResource(R.mipmap.grab_order_follow_green_dot);
        } else {
            holder.dotImage.setImageResource(R.mipmap.grab_order_follow_gray_dot);
        }
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false means the RecyclerView attaches the row itself, and the parent only
        // supplies its layout params.
        return new TrackViewHolder(inflater.inflate(R.layout.grab_order_track_list_item, parent, false));
    }

    class TrackViewHolder extends RecyclerView.ViewHolder {

        private TextView timeText;
        private ImageView dotImage;
        private View lineView;
        private TextView contentText;
        private Button answerButton;

        public TrackViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_current_time);
            dotImage = (ImageView) itemView.findViewById(R.id.iv_dot);
            lineView = itemView.findViewById(com.taobao.accs.R.id.line1);
            contentText = (TextView) itemView.findViewById(R.id.tv_answer_content);
            answerButton = (Button) itemView.findViewById(R.id.btn_my_answer);

            answerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PriroTixAdapter.this.listener != null) {
                        // The position is read when the tap happens, not when the row is bound, so
                        // it matches the row's current place.
                        PriroTixAdapter.this.listener.onItemClick(answerButton, getLayoutPosition(), "track");
                    }
                }
            });
        }
    }

}
