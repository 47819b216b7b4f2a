/*
 * RecyclerView adapter that shows chosen images as thumbnails followed by one extra upload slot.
 * getItemCount returns the image count plus one, and the position equal to mItems.size() binds the
 * upload placeholder instead of an image. Taps on the upload slot and on image delete icons are
 * reported by position to OnUpLoadListener and OnImageDeleteListener. The adapter does not change
 * its own list on these taps; callers use addItem, romoveItem or clearItems, each of which calls
 * notifyDataSetChanged. Every bind records that row's image, progress bar and delete icon by
 * position in three maps, which the getters expose so callers can reach a row's views directly.
 */
package com.zensavik.module.forum.organizationGroup.groupNotice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zensavik.dia.R;
import com.zensavik.module.common.ImageBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GroupNoticeImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds only real images; the upload slot is not stored here and is implied by getItemCount.
     */
    private ArrayList<ImageBean> mItems = new ArrayList<>();
    /**
     * These maps are keyed by adapter position and overwritten whenever that position is bound
     * again, so they hold the views from the most recent bind.
     */
    private Map<Integer, ImageView> mUploadImageView = new HashMap<>();
    private Map<Integer, ProgressBar> mUploadProgressBar = new HashMap<>();
    private Map<Integer, ImageView> mDeleteImageView = new HashMap<>();
    private OnUpLoadListener mOnUpLoadListener;
    private OnImageDeleteListener mOnImageDeleteListener;
    private boolean isEdit;

    public GroupNoticeImageAdapter(Context context) {
        this.mContext = context;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void clearItems() {
        this.mItems.clear();
        notifyDataSetChanged();
    }

    public void addItem(ImageBean bean) {
        if (bean != null) {
            this.mItems.add(bean);
            notifyDataSetChanged();
        }
    }

    public ArrayList<ImageBean> getItems() {
        return this.mItems;
    }

    /**
     * Removes the first entry equal to bean; an absent bean leaves the list unchanged but still
     * notifies.
     */
    public void romoveItem(ImageBean bean) {
        if (bean != null) {
            this.mItems.remove(bean);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list is treated as empty, so this only triggers a refresh.
     */
    public void addItems(ArrayList<ImageBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        this.mItems.addAll(beans);
        notifyDataSetChanged();
    }

    public Map<Integer, ImageView> getUploadImageView() {
        return this.mUploadImageView;
    }

    public Map<Integer, ProgressBar> getUploadProgressBar() {
        return this.mUploadProgressBar;
    }

    public Map<Integer, ImageView> getDeleteImageView() {
        return this.mDeleteImageView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(
                LayoutInflater.from(this.mContext).inflate(R.layout.recycler_item_group_notice_image, parent, false));
        return holder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            ViewHolder viewHolder = (ViewHolder) holder;

            ImageBean bean = null;
            // With 3 images, positions 0 to 2 show images and position 3 is the upload slot,
            // without a delete icon.
            if (position == mItems.size()) {//上传按钮
                viewHolder.mIvUploadImage.setImageResource(R.mipmap.upload_placeholder);
                viewHolder.mIvDeleteImage.setVisibility(View.GONE);
            } else {
                viewHolder.mIvDeleteImage.setVisibility(View.VISIBLE);
                // Guards the get when the list is empty, although then the only position is the
                // upload slot handled above.
                if (!this.mItems.isEmpty()) {
                    bean = this.mItems.get(position);
                }

                if (bean != null && !TextUtils.isEmpty(bean.url)) {
                    Picasso.with(this.mContext).load(bean.url).placeholder(R.mipmap.placeholder0).into(viewHolder.mIvUploadImage);
                }
            }

            // Positions 5 and up hide the image view. With 5 images the upload slot sits at
            // position 5 and is hidden, so this button cannot add a sixth.
            if (position >= 5) {
                viewHolder.mIvUploadImage.setVisibility(View.GONE);
            } else {
                viewHolder.mIvUploadImage.setVisibility(View.VISIBLE);
            }

            // position is the value captured at bind time. It is compared with the list size at
            // tap time, so only the upload slot fires onUpLoad.
            viewHolder.mIvUploadImage.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (position == mItems.size() && mOnUpLoadListener != null) {//上传按钮
                        mOnUpLoadListener.onUpLoad(position);
                    }
                }
            });

            // Fires only for positions that are real images when the tap happens.
            viewHolder.mIvDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (position < mItems.size()
                            && mOnImageDeleteListener != null) {//删除按钮
                        mOnImageDeleteListener.OnImageDelete(position);
                    }
                }
            });

            // Records the holder's views under this position so callers can, for example, show the
            // progress bar for an upload at that slot.
            this.mUploadImageView.put(position, viewHolder.mIvUploadImage);
            this.mUploadProgressBar.put(position, viewHolder.mImageProgressBar);
            this.mDeleteImageView.put(position, viewHolder.mIvDeleteImage);
        }
    }

    @Override public int getItemCount() {
        // The extra row is the trailing upload slot.
        return this.mItems.size() + 1;
    }

    /**
     * Caches the three child views of one row, looked up once when the row layout is inflated.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvUploadImage;
        public ProgressBar mImageProgressBar;
        public ImageView mIvDeleteImage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mIvUploadImage = (ImageView) itemView.findViewById(R.id.upload_image);
            this.mIvDeleteImage = (ImageView) itemView.findViewById(R.id.upload_image_delete);
            this.mImageProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar_upload_image);
        }
    }

    public void setOnUpLoadListener(OnUpLoadListener listener) {
        this.mOnUpLoadListener = listener;
    }

    public interface OnUpLoadListener {
        public void onUpLoad(int position);
    }

    public void setOnImageDeleteListener(OnImageDeleteListener listener) {
        this.mOnImageDeleteListener = listener;
    }

    public interface OnImageDeleteListener {
        public void OnImageDelete(int position);
    }
}
