/*
 * Shows up to three picked pictures plus a trailing item with no path that acts as an add button,
 * and reports taps to one ItemEventListener as add, detail or delete events. addPic writes the
 * path into the last item and appends a new blank item only while the list has fewer than three
 * items, so it expects the last item to be the blank one. removeItem puts a blank item back after
 * a delete. Every change rebinds the whole list.
 */
package feedback.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import app.common.DrawableResources;
import app.common.ResourceIds;
import app.common.ResourceLayouts;
import app.ui.listener.ItemEventListener;
import model.PicItem;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPicAdapter extends RecyclerView.Adapter<FeedbackPicAdapter.PicViewHolder> {
    /**
     * Held by reference from the constructor, so edits made here change the caller's list.
     */
    private final List<PicItem> items;
    private final Context context;
    private final LayoutInflater inflater;

    private ItemEventListener itemClickListener;

    public FeedbackPicAdapter(Context context, List<PicItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addPic(String path) {
        // Example starting from one blank item: adding a, b and c gives [a, blank], then [a, b,
        // blank], then [a, b, c] with no blank because the size is already 3. A further call would
        // overwrite c.
        items.get(items.size() - 1).path = path;
        if (items.size() < 3) {
            items.add(new PicItem());
        }
        notifyDataSetChanged();
    }

    public int getPicCount() {
        int count = 0;
        for (PicItem item : items) {
            if (!TextUtils.isEmpty(item.path)) {
                count++;
            }
        }
        return count;
    }

    public List<String> getPicUrls() {
        List<String> urls = new ArrayList<>();
        for (PicItem item : items) {
            if (!TextUtils.isEmpty(item.path)) {
                urls.add(item.path);
            }
        }
        return urls;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, int position) {
        PicItem item = items.get(position);
        // Blank items show the add background and no delete button. Only filled items get a delete
        // listener.
        if (TextUtils.isEmpty(item.path)) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.cover.setImageResource(DrawableResources.feedback_add_bg);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImage(context, holder.cover, item.path, DrawableResources.icon_placeholder_small);
            // position is captured at bind time. notifyDataSetChanged after each edit rebinds
            // every row, which refreshes the captured value.
            holder.deleteButton.setOnClickListener(v -> onDeleteClicked(position, holder, v));
        }
        holder.itemView.setOnClickListener(v -> onItemClicked(item, holder, position, v));
    }

    private void onItemClicked(PicItem item, PicViewHolder holder, int position, View v) {
        if (itemClickListener != null) {
            if (TextUtils.isEmpty(item.path)) {
                // The event name tells the listener which action was taken: add for the blank
                // item, detail for a picture.
                itemClickListener.onItemEvent(holder.itemView, position, "add");
            } else {
                itemClickListener.onItemEvent(holder.itemView, position, "detail");
            }
        }
    }

    private void onDeleteClicked(int position, PicViewHolder holder, View v) {
        // The item is removed before the listener is told, so the reported position is the index
        // it had before removal.
        removeItem(position);
        if (itemClickListener != null) {
            itemClickListener.onItemEvent(holder.itemView, position, "delete");
        }
    }

    public void setOnItemClickListener(ItemEventListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicViewHolder(inflater.inflate(ResourceLayouts.feedback_pic_item, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void removeItem(int position) {
        items.remove(position);
        // Keeps a blank item at the end. For example, removing index 1 from [a, b, c] leaves [a,
        // c], whose last item is filled, so a blank item is appended. Deleting the only item also
        // leaves one blank item.
        if (items.size() == 0) {
            items.add(new PicItem());
        } else if (!TextUtils.isEmpty(items.get(items.size() - 1).path)) {
            items.add(new PicItem());
        }
        notifyDataSetChanged();
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView cover;
        private final ImageView deleteButton;

        public PicViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(ResourceIds.iv_cover_default);
            deleteButton = (ImageView) itemView.findViewById(ResourceIds.iv_delete);
        }
    }

}
