/*
 * Builds each grid cell for a RequestGroupUserBean: a nickname, an oval-cropped avatar and a badge
 * shown only for identification_status 2. Cells are recycled through ViewHolder.get with
 * grid_view_item_signed_people. For that reason both badge states are set explicitly, so a reused
 * cell never keeps a stale badge.
 */
package com.zensavik.module.forum.organizationGroup.requestUser;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.RoundedTransformation;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.forum.organizationGroup.RequestGroupUserBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RequestUserListAdapter extends CommonBaseAdapter<RequestGroupUserBean>{

    public RequestUserListAdapter(Context context, List<RequestGroupUserBean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // ViewHolder.get gets a holder for convertView and the layout; holder.getConvertView()
        // below returns the cell's view.
        final ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.grid_view_item_signed_people);
        ImageView ivVip = (ImageView) holder.getView(R.id.img_vip);
        ImageView ivAvatar = (ImageView) holder.getView(R.id.image_view);

        final RequestGroupUserBean bean = list.get(position);
        // For a null entry nothing is bound, so the returned cell keeps its earlier contents or
        // the layout defaults.
        if(bean != null){
            // status 2: identity verified
            if(bean.identification_status == 2){
                ivVip.setVisibility(View.VISIBLE);
            }else{
                ivVip.setVisibility(View.GONE);
            }
            holder.setTextForTextView(R.id.text_view,bean.nickname);

            String s;
            // An empty or null avatar falls back to a fixed default avatar address, so every bound
            // cell makes an image request.
            if(!TextUtils.isEmpty(bean.avatar)){
                s = bean.avatar;
            }else{
                s = "http://img.app.example/images/avatar/default.png";
            }
            Picasso.with(context).load(s).transform(new RoundedTransformation().oval(true)).into(ivAvatar);
        }
        return holder.getConvertView();
    }
}
