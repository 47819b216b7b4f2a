/*
 * Shows picked bitmaps in a grid followed by one trailing cell that acts as an add button. Tapping
 * the add cell calls OnUpLoadListener, and tapping a bitmap's delete icon calls
 * OnImageDeleteListener with that position. The adapter itself never removes bitmaps. While
 * binding, the adapter records each position's progress bar and image view in maps, which callers
 * read through the getters to show upload state for a given cell.
 */
package com.zensavik.module.task.taskReward;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

import java.util.HashMap;
import java.util.Map;

public class UploadImageAdapter extends CommonBaseAdapter<Bitmap> {

    private OnUpLoadListener mOnUpLoadListener;
    private OnImageDeleteListener mOnImageDeleteListener;
    /**
     * Holds the views most recently bound at each position, overwritten on every getView; because
     * views are recycled, an entry points to whichever view last showed that position.
     */
    private Map<Integer, ProgressBar> mUploadProgressBar = new HashMap<>();
    private Map<Integer, ImageView> mUploadImage = new HashMap<>();

    public UploadImageAdapter(Context context) {
        super(context);
    }

    // 添加bitmap
    public void addBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            list.add(bitmap);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra cell is the add button: three bitmaps give four cells, and index 3 is the add
        // cell.
        return list.size() + 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.grid_item_upload_image);
        final ImageView mIvUploadImage = holder.getView(R.id.upload_image);
        final ImageView mIvDeleteImage = holder.getView(R.id.upload_image_delete);
        final ProgressBar mImageProgressBar = holder.getView(R.id.progress_bar_upload_image);
        // 添加照片按钮
        if (position == list.size()) {
            mIvUploadImage.setImageResource(R.drawable.icon_add_image);
            mIvDeleteImage.setVisibility(View.GONE);
            // The progress bar is hidden only on the add cell; on bitmap cells its visibility is
            // left to whoever drives uploads through getUploadProgressBar.
            mImageProgressBar.setVisibility(View.GONE);
        } else {
            mIvUploadImage.setImageBitmap(list.get(position));
            mIvDeleteImage.setVisibility(View.VISIBLE);
        }

        mIvUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is compared with the list size at click time, so only the current
                // trailing cell starts an upload.
                if (position == list.size()) {
                    if (mOnUpLoadListener != null) {
                        mOnUpLoadListener.onUpLoad(position);
                    }
                }
            }
        });
        mIvDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete fires only for bitmap cells; removing the bitmap and refreshing the grid
                // are left to the listener.
                if (position < list.size()) {
                    if (mOnImageDeleteListener != null) {
                        mOnImageDeleteListener.onDeleteImage(position);
                    }
                }
            }
        });
        mUploadProgressBar.put(position, mImageProgressBar);
        mUploadImage.put(position, mIvUploadImage);
        return holder.getConvertView();
    }

    public Map<Integer, ProgressBar> getUploadProgressBar() {
        return mUploadProgressBar;
    }

    public Map<Integer, ImageView> getUploadImage() {
        return mUploadImage;
    }

    public void setOnUpLoadListener(OnUpLoadListener mOnUpLoadListener) {
        this.mOnUpLoadListener = mOnUpLoadListener;
    }

    public void setOnImageDeleteListener(OnImageDeleteListener mOnImageDeleteListener) {
        this.mOnImageDeleteListener = mOnImageDeleteListener;
    }

    // 添加照片监听接口
    public interface OnUpLoadListener {
        public void onUpLoad(int position);
    }

    // 图片删除监听
    public interface OnImageDeleteListener {
        public void onDeleteImage(int position);
    }

}
