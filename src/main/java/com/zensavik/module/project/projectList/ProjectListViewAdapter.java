/*
 * Holds the ProjectBean rows in one list and renders each with one of three layouts picked by its
 * dataType. addItems, remove and removeProject each notify the ListView after changing the list.
 * clearItems does not notify, so it is paired with addItems.
 */
package com.zensavik.module.project.projectList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.util.ArrayList;

public class ProjectListViewAdapter extends BaseAdapter {
	private ArrayList<ProjectBean> mItems = new ArrayList<ProjectBean>();

	private Context mContext;

	public ProjectListViewAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	/**
	 * Returns the live list rather than a copy, so edits made through it bypass
	 * notifyDataSetChanged.
	 */
	public ArrayList<ProjectBean> getItems(){
		return mItems;
	}

	@Override
	public ProjectBean getItem(int position) {
		// Returns null only when the list is empty; otherwise the position must be in range.
		return mItems.size() <= 0 ? null : mItems.get(position);
	}

	public void clearItems() {
		mItems.clear();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addItems(ArrayList<ProjectBean> items) {
		mItems.addAll(items);
		notifyDataSetChanged();
	}
	public void remove(int postion){
		mItems.remove(postion);
		notifyDataSetChanged();
	}

	/**
	 * Matches are gathered first and removed afterwards, so the index loop never walks a list that
	 * is shrinking.
	 */
	public void removeProject(int projectId){
		ArrayList<ProjectBean> itemsDelete = new ArrayList<ProjectBean>();
		for(int i = 0; i < mItems.size(); i++){
			ProjectBean item = mItems.get(i);
			if(item.project_id == projectId){
				itemsDelete.add(item);
			}
		}
		mItems.removeAll(itemsDelete);
		notifyDataSetChanged();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		int dataType = getItemViewType(position);
		// A recycled view comes from the same view type, so a reused holder already has the
		// TextViews this type needs; add-item rows have none.
		if (convertView == null) {
			holder = new ViewHolder();
			if(dataType == 0){//project
				convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_project_list, null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
			}else if(dataType == 1){//add item
				convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_project_list_add_organization, null);
			}else{
				convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_project_list_organization, null);
				holder.number = (TextView) convertView.findViewById(R.id.number);
				holder.name = (TextView) convertView.findViewById(R.id.name);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ProjectBean item = mItems.get(position);

		if(dataType == 0){//project
			holder.name.setText(item.name);
		}
		if(dataType == 2){//organization
			holder.name.setText(item.organization.name);
			holder.number.setText("研究中心" + item.organization.number);

		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Must be greater than every dataType value; only 0, 1 and 2 are handled.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).dataType;
	}

	public class ViewHolder {
		public TextView name, number;
	}
}
