/*
 * Backs a list of question posts. addItems appends a page of beans and refreshes the list. getView
 * binds each row's title and subtitle through a holder stored in the row's tag. The rows use the
 * same OrganizationDetailQuestionBean type that getQuestionList parses.
 */
package com.zensavik.module.tool.organizationDetail;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.util.Tool;

import java.util.ArrayList;
import java.util.Date;

public class OrganizationDetailQuestionAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<OrganizationDetailQuestionBean> mList = new ArrayList<>();

	public OrganizationDetailQuestionAdapter(Context context) {
		this.mContext = context;
	}

	/**
	 * Appends to what is already shown, so loading a fresh first page needs clearItems first.
	 */
	public void addItems(ArrayList<OrganizationDetailQuestionBean> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Does not call notifyDataSetChanged, so the view updates only after a later addItems or an
	 * explicit notify.
	 */
	public void clearItems() {
		mList.clear();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public OrganizationDetailQuestionBean getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when items are cleared or
		// inserted.
		return position;
	}

	class ViewHolder {
		TextView title;
		TextView answer_count;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// A recycled row already holds its holder in the tag, so inflation and view lookups run
		// only for new rows.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_organization_detail_question_list, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.question_title);
			viewHolder.answer_count = (TextView) convertView.findViewById(R.id.answer_count);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		OrganizationDetailQuestionBean questionBean = mList.get(position);

		// Both branches set a colour because a recycled row keeps the colour of its previous item.
		// Rows with either sign flag equal to 1 get the highlight colour.
		if(questionBean.teacher_sign == 1 || questionBean.master_sign == 1){
			viewHolder.title.setTextColor(Color.parseColor("#ffa830"));
		}else {
			viewHolder.title.setTextColor(Color.parseColor("#465065"));
		}

		viewHolder.title.setText(questionBean.title);
		// add_time is in seconds and is multiplied as a long into milliseconds, for example
		// 1600000000 becomes 1600000000000. Non-notice rows show count text built from
		// comment_count.
		viewHolder.answer_count.setText(questionBean.is_notice == 1 ? Tool.compareDate(new Date(), new Date(questionBean.add_time * 1000))
				: questionBean.comment_count + "人关注，" + questionBean.comment_count + "人回答");
		return convertView;
	}


}
