package com.zensavik.module.project.projectOrganizationDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.util.ArrayList;

public class ProjectOrganizationDetailViewAdapter extends BaseAdapter {
	private ArrayList<ProjectOrganizationSubject> mItems = new ArrayList<ProjectOrganizationSubject>();

	private Context mContext;

	public ProjectOrganizationDetailViewAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public ProjectOrganizationSubject getItem(int position) {
		return mItems.size() <= 0 ? null : mItems.get(position);
	}

	public void clearItems() {
		mItems.clear();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addItems(ArrayList<ProjectOrganizationSubject> items) {
		mItems.addAll(items);
		notifyDataSetChanged();
	}

	public void remove(int postion) {
		mItems.remove(postion);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_project_organization_detail, null);
			holder.number = (TextView) convertView.findViewById(R.id.number);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ProjectOrganizationSubject item = mItems.get(position);
		holder.number.setText("受试者" + item.number);
		holder.name.setText(item.name);
		return convertView;
	}

	public class ViewHolder {
		public TextView name, number;
	}
}
