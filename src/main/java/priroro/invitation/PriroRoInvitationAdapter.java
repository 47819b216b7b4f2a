/*
 * Lists the users bound to an invitation, one row each with avatar, mobile number and creation
 * time. The constructor keeps the given list by reference and creates the inflater once.
 * onCreateViewHolder inflates the row layout, the holder caches its three views, and
 * onBindViewHolder fills them from the user at that position. A null list shows zero rows instead
 * of failing.
 */
package priroro.invitation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.bean.priroro.PriroRoMyInvitationBean;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import java.util.List;

public class PriroRoInvitationAdapter extends RecyclerView.Adapter<PriroRoInvitationAdapter.UserViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<PriroRoMyInvitationBean.BindUsersBean> users;

    public PriroRoInvitationAdapter(Context context, List<PriroRoMyInvitationBean.BindUsersBean> users) {
        this.context = context;
        this.users = users;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        PriroRoMyInvitationBean.BindUsersBean user = users.get(position);
        holder.mobileView.setText(user.getMobile());
        holder.timeView.setText(user.getCreateTime());
        // A null or empty avatar URL skips the loader and sets the placeholder directly, so a
        // recycled row never keeps the previous user's picture.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            ImageLoaderUtil.loadImage(context, holder.avatarView, user.getAvatar(), R.mipmap.icon_placeholder_small_circle);
        } else {
            holder.avatarView.setImageResource(R.mipmap.icon_placeholder_small_circle);
        }
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(inflater.inflate(R.layout.flower_coffee_my_invitation_user_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list, so the adapter can be created before the data arrives.
        return  users == null ? 0 : users.size();
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;
        private TextView mobileView;
        private TextView timeView;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.avatarView = itemView.findViewById(R.id.iv_user_avater);
            // The mobile number is shown in the view looked up by this id.
            this.mobileView = itemView.findViewById(R.id.tv_nick_name);
            this.timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
