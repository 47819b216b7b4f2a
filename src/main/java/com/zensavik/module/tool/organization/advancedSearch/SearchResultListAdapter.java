/*
 * Adapts the search result city groups to a ListView, one row per city. Each row shows the city
 * name and adds one text view for each organization in that group whose own city matches it.
 * Tapping an organization opens either a group-apply screen or the group chat, depending on
 * whether the organization has a group id.
 */
package com.zensavik.module.tool.organization.advancedSearch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.forum.organizationGroup.applyGroup.OrganizationApplyGroupChatActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.OrganizationGroupChatActivity;

import java.util.ArrayList;

/**
 * List adapter whose items are whole city groups, not single organizations.
 */
public class SearchResultListAdapter extends BaseAdapter {


    /**
     * Backing list of city groups; grows only through addList.
     */
    private ArrayList<AdvancedSearchBean> mList= new ArrayList<>();
    private Context mContext;


    public SearchResultListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends the groups and asks the list view to redraw.
     */
    public void addList(ArrayList<AdvancedSearchBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public AdvancedSearchBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since items carry no numeric key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows cache their two views in a holder kept as the row's tag; recycled rows read it
        // back.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_search_organition,null);
            holder.city = (TextView) convertView.findViewById(R.id.city);
            holder.organizationArea = (LinearLayout) convertView.findViewById(R.id.organization_area);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
            // A recycled row still holds the organization views of the row it showed before;
            // without clearing them, old names would stay next to new ones.
            if(holder.organizationArea.getChildCount()>0){
                holder.organizationArea.removeAllViews();
            }
        }
        AdvancedSearchBean seniorSearchBean = mList.get(position);
        final ArrayList<AdvancedSearchBean.SeniorSearchOrganizationBean> list = seniorSearchBean.list;

        holder.city.setText(seniorSearchBean.city);

        if(list.size()>0){
            for(int i=0;i<list.size();i++){
                // Only organizations whose city equals the group's city are shown; for example, in
                // a group for city A holding organizations from A and B, only the A ones appear.
                if(seniorSearchBean.city.equals(list.get(i).city)){
                    View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_organization_search_text_view,null);
                    TextView textView = (TextView) view.findViewById(R.id.organization_name);
                    textView.setText(list.get(i).organization_name);
                    holder.organizationArea.addView(view);
                    final String organization_id = list.get(i).organization_id;
                    int forum_id = list.get(i).forum_id;

                    // A final copy of the index is needed for the anonymous listener to pick the
                    // tapped organization.
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump(list.get(finalI));
                        }
                    });
                }

            }
        }


        return convertView;
    }


    class ViewHolder{
        public TextView city;
        public LinearLayout organizationArea;
    }

    /**
     * With no group id, opens the apply screen and passes is_request; with a group id, opens the
     * group chat with id, status, the organization name as both group and organization name, and
     * an empty logo. organization_id is added in both cases, and a null bean does nothing.
     */
    public void jump(AdvancedSearchBean.SeniorSearchOrganizationBean bean){
        if (bean!=null){
            Intent intent =  new Intent();
            if(TextUtils.isEmpty(bean.group_id))
            {
                intent.setClass(mContext, OrganizationApplyGroupChatActivity.class);
                intent.putExtra("AKEY_GROUP_IS_REQUEST",bean.is_request);
            }
            else{
                intent.setClass(mContext, OrganizationGroupChatActivity.class);
                intent.putExtra("AKEY_GROUP_ID",bean.group_id);
                intent.putExtra("AKEY_APPLY_GROUP_STATUS",bean.status);
                intent.putExtra("group_name",bean.organization_name);
                intent.putExtra("organization_name",bean.organization_name);
                intent.putExtra("group_logo","");
            }
            intent.putExtra("organization_id",bean.organization_id);
            mContext.startActivity(intent);
        }
    }
}
