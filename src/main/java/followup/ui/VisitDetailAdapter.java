/*
 * Editable list of visit details, each shown as a parent checkbox label over a flow of selectable
 * sub-item tags plus a text box for adding a custom sub-item. Selection lives in the beans:
 * tapping the parent name selects or clears every sub-item, and tapping a tag toggles it and
 * recomputes the parent flag as "all selected". The adapter itself is the touch, focus and editor
 * listener of every row's text box; focusedPosition, set on touch, decides which bean the shared
 * TextWatcher writes tempName into and which bean the Done key adds a sub-item to. Only rows whose
 * bean is custom show the add area and the delete button.
 */
package followup.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.bean.tools.followup.ItemsBean;
import com.zensavik.dia.common.bean.tools.followup.VisitsDetailBean;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.widget.flowlayout.FlowLayout;
import com.zensavik.dia.common.widget.flowlayout.TagFlowLayout;

import java.util.List;

import app.ui.listener.ThrottleClickListener;

public class VisitDetailAdapter extends RecyclerView.Adapter<VisitDetailAdapter.DetailViewHolder> implements View.OnTouchListener, View.OnFocusChangeListener, TextView.OnEditorActionListener {
    private Context context;
    private List<VisitsDetailBean> items;

    private ThrottleClickListener listener;
    /**
     * Starts at -1 for no row; only onTouch assigns it, from the row position stored as the text
     * box's tag.
     */
    private int focusedPosition = -1;// 正在输入的位置

    public VisitDetailAdapter(Context context, List<VisitsDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * An empty list returns true because the loop finds no unselected item, so a parent with no
     * sub-items counts as fully selected.
     */
    private boolean isAllSelected(List<ItemsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            ItemsBean bean = list.get(i);
            if (bean.getIsselected() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Toggles the parent and pushes the new state to every sub-item, e.g. parent 0 with sub-items
     * [1, 0] becomes parent 1 with [1, 1]; the row is then rebound so all icons redraw.
     */
    private void onNameClick(VisitsDetailBean bean, List<ItemsBean> subItems, int position, View v) {
        if (bean.getIsselected() == 0) {
            bean.setIsselected(1);
            selectAll(subItems);
        } else {
            bean.setIsselected(0);
            deselectAll(subItems);
        }
        notifyItemChanged(position);
    }

    private boolean onTagClick(int position, List<ItemsBean> subItems, VisitsDetailBean bean, View view, int p, FlowLayout parent) {
        // Flips the tapped tag: 0 becomes 1 and any other value becomes 0.
        int isSelected = items.get(position).getSubItems().get(p).getIsselected() == 0 ? 1 : 0;
        items.get(position).getSubItems().get(p).setIsselected(isSelected);
        // The parent is selected only when every sub-item now is, e.g. [1, 0] with index 1 tapped
        // gives [1, 1] and the parent turns 1; tapping index 0 instead gives [0, 0] and the parent
        // turns 0.
        if (isAllSelected(subItems)) {
            bean.setIsselected(1);
        } else {
            bean.setIsselected(0);
        }
        notifyItemChanged(position);
        return false;
    }

    private void onDeleteClick(DetailViewHolder holder, View v) {
        if (listener != null) {
            listener.onItemAction(holder.deleteButton, holder.getLayoutPosition(), "delete");
        }
    }

    /**
     * Only flags equal to 0 are changed to 1; other values are left as they are.
     */
    private void selectAll(List<ItemsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            ItemsBean bean = list.get(i);
            if (bean.getIsselected() == 0) {
                bean.setIsselected(1);
            }
        }
    }

    /**
     * Only flags equal to 1 are cleared, so a sub-item holding any other nonzero value stays
     * selected.
     */
    private void deselectAll(List<ItemsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            ItemsBean bean = list.get(i);
            if (bean.getIsselected() == 1) {
                bean.setIsselected(0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        // The adapter is attached as listener on each bind, and the position is stored as the tag
        // that onTouch later reads back.
        holder.nameInput.setOnTouchListener(this);
        holder.nameInput.setOnFocusChangeListener(this);
        holder.nameInput.setTag(position);
        holder.nameInput.setOnEditorActionListener(this);
        // Gives focus back to the row being edited after notifyItemChanged rebinds it, and clears
        // focus from a recycled holder that now shows another row.
        if (focusedPosition != -1 && position == focusedPosition) {
            holder.nameInput.requestFocus();
        } else {
            holder.nameInput.clearFocus();
        }
        VisitsDetailBean bean = items.get(position);
        // Shows the text typed so far, kept in tempName, so input survives a rebind of the row.
        holder.nameInput.setText(bean.getTempName());
        holder.parentName.setText(bean.getItemName());
        if (bean.getIsselected() == 0) {
            holder.parentName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_shape_rectangle_unselect, 0, 0, 0);
        } else {
            holder.parentName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_shape_rectangle_select, 0, 0, 0);
        }
        List<ItemsBean> subItems = bean.getSubItems();
        // With no sub-items the divider and the spacer around the empty tag area are hidden.
        if (ListUtil.isEmpty(subItems)) {
            holder.divider.setVisibility(View.GONE);
            holder.space.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.space.setVisibility(View.VISIBLE);
        }
        holder.parentName.setOnClickListener(v -> onNameClick(bean, subItems, position, v));
        // A new tag adapter per bind makes the icons follow the flags changed by the click
        // handlers once notifyItemChanged rebinds the row.
        SelectableTagAdapter tagAdapter = new SelectableTagAdapter(subItems, context);
        holder.tagLayout.setAdapter(tagAdapter);
        holder.tagLayout.setOnTagClickListener((view, p, parent) -> onTagClick(position, subItems, bean, view, p, parent));
        // Only an iscustom value of 1 shows the add area and an active delete button; INVISIBLE
        // rather than GONE keeps the button's space so the row layout does not shift.
        if (bean.getIscustom() == 1) {
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setClickable(true);
            holder.deleteButton.setOnClickListener(v -> onDeleteClick(holder, v));
        } else {
            holder.addLayout.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.deleteButton.setClickable(false);
        }
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(context).inflate(R.layout.follow_up_visit_detail2_item, parent, false));
    }

    public void setListener(ThrottleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action adds anything, but true is returned for every action, so the
        // editor's default handling is always consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {// 完成键
            String customName = v.getText().toString();
            // Empty text, or no row yet marked by a touch, adds nothing.
            if (!TextUtils.isEmpty(customName) && focusedPosition != -1) {
                VisitsDetailBean bean = items.get(focusedPosition);
                // This local list shadows the adapter's items field for the rest of the block.
                List<ItemsBean> items = bean.getSubItems();
                // The new sub-item is built with the arguments (1, 1, name) and appended to the
                // focused bean's sub-items.
                items.add(new ItemsBean(1, 1, customName));
                // Both the stored text and the box are cleared so the rebind shows an empty input.
                bean.setTempName("");
                v.setText("");
                // The parent flag is recomputed because the added item can change whether every
                // sub-item is selected.
                if (isAllSelected(items)) {
                    bean.setIsselected(1);
                } else {
                    bean.setIsselected(0);
                }
                notifyItemChanged(focusedPosition);
            }
        }
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast holds because this listener is set only on each row's nameInput.
        EditText editText = (EditText) v;
        if (hasFocus) {
            // The watcher is attached only while a box has focus, so setText calls while binding
            // unfocused rows do not write into the focused bean's tempName.
            editText.addTextChangedListener(textWatcher);
        } else {
            editText.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * One watcher is shared by all rows; it writes to the bean named by focusedPosition, not to
     * the row whose text changed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (focusedPosition != -1) {
                VisitsDetailBean bean = items.get(focusedPosition);
                // Stored trimmed, e.g. "  abc " is kept as "abc".
                bean.setTempName(s.toString().trim());
            }
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // ACTION_UP marks this row as the one being edited; returning false lets the EditText
            // still handle the touch and take focus.
            focusedPosition = (int) ((EditText) v).getTag();
        }
        return false;
    }

    /**
     * Holds the views of one detail row, looked up once when the holder is created and reused
     * across binds.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public EditText nameInput;
        public TextView parentName;
        public View divider;
        public TagFlowLayout tagLayout;
        public Space space;
        private ImageButton deleteButton;
        private LinearLayout addLayout;

        public DetailViewHolder(View itemView) {
            super(itemView);
            nameInput = itemView.findViewById(R.id.et_name);
            parentName = itemView.findViewById(R.id.tv_parent_name);
            divider = itemView.findViewById(R.id.line);
            tagLayout = itemView.findViewById(R.id.tag_flow_layout);
            space = itemView.findViewById(R.id.space);
            deleteButton = itemView.findViewById(R.id.ib_delete);
            addLayout = itemView.findViewById(R.id.ll_add);
        }
    }
}
