/*
 * Binds a list of post comments to rows, each showing the author's avatar, relative time, floor
 * number, a host badge, attached images and nested replies. Pages arrive through addItems and are
 * appended at the end, while addItem and addReplyItem put new local submissions at the front; each
 * of these refreshes the list. Floors come from list positions, so inserting at the front
 * renumbers every row below. getView reuses rows through ViewHolder tags and rebuilds every
 * per-row child view on each bind.
 */
package com.zensavik.module.forum.PostDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.forum.common.PostImageBean;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class PostCommentListViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<PostCommentBean> mItems = new ArrayList<>();
    /**
     * Author id compared with each comment's user_id to show the host badge; it stays 0 until
     * setUserId is called.
     */
    private int mUserId;
    
    public class ViewHolder{
        public ImageView avatar;
        public TextView nickname;
        public TextView add_time;
        public TextView content;
        public TextView floor;
        public ImageView iconHost;
        public LinearLayout imgList;
        public LinearLayout commentList;
        public ImageView commentPoint;
        public RelativeLayout commentReplyArea;
    }

    public PostCommentListViewAdapter(Context context){
        mContext = context;
    }

    public void setUserId(int uid){
        mUserId = uid;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public ArrayList<PostCommentBean> getItems(){
        return mItems;
    }

    @Override
    public PostCommentBean getItem(int position) {
        // Returns null only for an empty list; a non-empty list is indexed directly.
        return mItems.size() <=0 ? null : mItems.get(position);
    }

    public void clearItems(){
        mItems.clear();
    }

    public void addItem(PostCommentBean bean){
        // Prepends, so the new comment shows first as 1F and each older row's floor moves up by
        // one, e.g. 1F becomes 2F.
        mItems.add(0, bean);
        notifyDataSetChanged();
    }

    public void addReplyItem(PostCommentBean bean, int position){
        // position is an index into mItems; the reply is prepended to that comment's replies, so
        // it is numbered 1F among them.
        PostCommentBean postCommentBean = mItems.get(position);
        postCommentBean.comments.add(0, bean);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0; rows are identified by position everywhere in this adapter.
        return 0;
    }

    public void addItems(ArrayList<PostCommentBean> items){
        // Appends after existing items, so rows already shown keep their floor numbers.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        
        // A recycled row already carries its ViewHolder tag, so findViewById runs only for newly
        // inflated rows.
        if(convertView == null){
            holder = new ViewHolder();
            
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_post_comment,null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holder.add_time = (TextView) convertView.findViewById(R.id.add_time);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.floor = (TextView) convertView.findViewById(R.id.floor);
            holder.iconHost = (ImageView) convertView.findViewById(R.id.icon_host);
            holder.imgList = (LinearLayout) convertView.findViewById(R.id.img_list);
            holder.commentList = (LinearLayout) convertView.findViewById(R.id.comment_list);
            holder.commentPoint = (ImageView) convertView.findViewById(R.id.icon_post_comment_point);
            holder.commentReplyArea = (RelativeLayout) convertView.findViewById(R.id.comment_reply_area);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final PostCommentBean item = mItems.get(position);
        Picasso.with(mContext).load(item.avatar).placeholder(R.mipmap.icon_avatar).resize(100, 100).transform(new CircleTransformation()).centerCrop().into(holder.avatar);

        // Tags the reply area with the current row index, the same index addReplyItem takes; it is
        // reset on each bind because rows are reused.
        holder.commentReplyArea.setTag(position);
        holder.nickname.setText(item.nickname);
        // add_time is in seconds and Date needs milliseconds, hence the multiplication in long
        // arithmetic.
        holder.add_time.setText(Tool.compareDate(new Date(),new Date(item.add_time * 1000)));
        holder.content.setText(item.content);
        // Floor is position plus one, so the first row reads 1F.
        holder.floor.setText((position+1) + "F");

        //主人标记
        if(mUserId == item.user_id){
            holder.iconHost.setVisibility(View.VISIBLE);
        }else{
            holder.iconHost.setVisibility(View.GONE);
        }

        //添加图片
        int num = item.img_url.size();
        // Clears images left from the row's previous binding before adding this comment's images.
        holder.imgList.removeAllViews();
        if(num == 0){
            holder.imgList.setVisibility(View.GONE);
        }else{
            holder.imgList.setVisibility(View.VISIBLE);
            for(int i=0; i<num; i++){
                PostImageBean imageBean = item.img_url.get(i);
                ImageView img = new ImageView(mContext);
                // Width fills the screen minus 90dp, e.g. if 90dp is 180px on a 1080px screen,
                // width is 900px.
                int width = Tool.getScreenWidth(mContext) - Tool.dip2px(mContext,90);
                // Height keeps the image's aspect ratio; multiplying before dividing limits
                // integer truncation, e.g. 600 * 900 / 800 = 675.
                int height = imageBean.height * width / imageBean.width;

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                // Puts a 5dp gap between images but none above the first.
                if(i != 0){
                    layoutParams.topMargin = Tool.dip2px(mContext,5);
                }

                Picasso.with(mContext).load(imageBean.img_url).into(img);
                holder.imgList.addView(img, layoutParams);
            }
        }

        //添加评论
        int n = item.comments.size();
        // Replies are rebuilt from scratch on each bind, so a recycled row never keeps another
        // comment's replies.
        holder.commentList.removeAllViews();
        if(n == 0){
            holder.commentPoint.setVisibility(View.GONE);
            holder.commentList.setVisibility(View.GONE);
        }else{
            holder.commentPoint.setVisibility(View.VISIBLE);
            holder.commentList.setVisibility(View.VISIBLE);
            for(int i=0; i<n; i++){
                PostCommentBean commentBean = item.comments.get(i);

                // Inflated without a parent, so the layout params passed to addView decide its
                // size in the list.
                RelativeLayout replyItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.list_view_post_comment_reply,null);
                TextView nickname = (TextView) replyItem.findViewById(R.id.nickname);
                TextView floor = (TextView) replyItem.findViewById(R.id.floor);
                TextView time = (TextView) replyItem.findViewById(R.id.time);
                TextView content = (TextView) replyItem.findViewById(R.id.content);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if(i!=0){
                    layoutParams.topMargin = Tool.dip2px(mContext,5);
                }

                nickname.setText(commentBean.nickname);
                // Evaluates as (i + 1) + "F", so reply numbering restarts at 1F under each
                // comment.
                floor.setText(i+1 + "F");
                content.setText(commentBean.content);
                time.setText(Tool.compareDate(new Date(),new Date(commentBean.add_time * 1000)));
                holder.commentList.addView(replyItem,layoutParams);
            }
        }

        return convertView;
    }
}
