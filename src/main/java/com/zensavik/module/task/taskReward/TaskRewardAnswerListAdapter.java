/*
 * Builds each row of a task-reward answer list: a masked author name, the answer time, the content
 * text, a nested grid of answer images, a marker for answers already selected on the server and,
 * when enabled, a local check icon. The constructor seeds each answer's local isCheck flag from
 * is_selected. setShowCheckUI toggles the check icons and redraws, and resetSelectData clears
 * local checks. Taps on images in a row's grid go to OnGridItemClickListener with both the row and
 * the image position.
 */
package com.zensavik.module.task.taskReward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.task.grabOrderList.AnswerBean;
import com.zensavik.module.task.grabOrderList.AnswerImageBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TaskRewardAnswerListAdapter extends CommonBaseAdapter<AnswerBean> {

    /**
     * Receives taps on images inside a row's nested grid; while it is null those taps are ignored.
     */
    private OnGridItemClickListener onGridItemClickListener;

    /**
     * Fixed at construction; when true, getView never touches the check icon's visibility or
     * image.
     */
    private boolean isSelect;

    /**
     * Shows the per-row check icon when isSelect is false; set it through setShowCheckUI so the
     * list is redrawn.
     */
    public boolean isShowCheck;

    public TaskRewardAnswerListAdapter(Context context, List<AnswerBean> datas, boolean isSelect) {
        super(context, datas);
        this.isSelect = isSelect;
        // Seeds the local isCheck flag from the server field: is_selected equal to 1 gives true,
        // and any other value gives false.
        if(!list.isEmpty()){
            for(AnswerBean bean : list){
                if(bean.is_selected == 1){
                    bean.isCheck = true;
                }else {
                    bean.isCheck = false;
                }
            }
        }
    }

    public void setShowCheckUI(boolean isShowCheck){
        this.isShowCheck = isShowCheck;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_task_reward_answer);
        ImageView imageView = holder.getView(R.id.iv_select);
        GridView mGridView = holder.getView(R.id.gv_image);
        ImageView iv_check_select = holder.getView(R.id.iv_check_select);
        ImageView ivDefaultGrabLogo = holder.getView(R.id.iv_default_grab_logo);
        final AnswerBean answerBean = list.get(position);
        if (answerBean != null) {
            if(answerBean.user!=null){
                String nickname = answerBean.user.nickname;
                if(!TextUtils.isEmpty(nickname)){
                    // Masks the nickname to its first character plus three asterisks, so "Alice"
                    // becomes "A***"; an empty name or a missing user shows four asterisks
                    // instead.
                    StringBuffer tempName=new StringBuffer(nickname.substring(0,1)).append("***");
                    holder.setTextForTextView(R.id.tv_name,tempName);
                }else{
                    holder.setTextForTextView(R.id.tv_name,"****");
                }
            }else{
                holder.setTextForTextView(R.id.tv_name,"****");
            }
            // created_at is read as seconds and scaled to milliseconds, so 90 becomes 90000, then
            // formatted as month-day and time with no year.
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
            String dateText=simpleDateFormat.format(answerBean.created_at*1000L);
            holder.setTextForTextView(R.id.tv_time, dateText);

            holder.setTextForTextView(R.id.tv_content, answerBean.content);

            // A fresh image adapter is built on every bind, so a recycled row shows this answer's
            // images and not the previous ones.
            mGridView.setAdapter(new AnswerImageAdapter(context, answerBean.images));

            // The selected marker follows is_selected and not isCheck, so it shows server state
            // while the check icon shows the local choice.
            if (answerBean.is_selected == 1) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            if (!isSelect){
                if(isShowCheck){
                    iv_check_select.setVisibility(View.VISIBLE);
                    if(answerBean.isCheck){
                        iv_check_select.setImageResource(R.mipmap.icon_select_blue_press);
                    }else {
                        iv_check_select.setImageResource(R.mipmap.icon_not_select);
                    }
                }else {
                    iv_check_select.setVisibility(View.GONE);
                }
            }

            // The listener is replaced on each bind and captures this bind's row position and
            // answer, so a callback reports the outer row, the tapped image index and that
            // answer's image list.
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                    if (onGridItemClickListener != null) {
                        onGridItemClickListener.OnGridItemClick(view, position, childPosition,answerBean.images);
                    }
                }
            });
        }
        return holder.getConvertView();
    }

    public void setOnGridItemClickListener(OnGridItemClickListener onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }

    public interface OnGridItemClickListener {
        void OnGridItemClick(View view, int position, int childPosition,List<AnswerImageBean> images);
    }

    /**
     * Clears every local check without calling notifyDataSetChanged, so the icons change only when
     * the list next redraws, for example through setShowCheckUI.
     */
    public void resetSelectData(){
        if(!list.isEmpty()){
            for(AnswerBean bean : list){
                bean.isCheck = false;
            }
        }
    }

}
