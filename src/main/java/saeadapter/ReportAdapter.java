package saeadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.common.bean.site.SaeReportBean;

import java.util.List;

import app.sae.SaeChildItemBinding;
import app.sae.SaeParentItemBinding;

/**
 * SAE report contacts: one group per department, one child per branch. A branch shows its name
 * and telephone; the expand button shows the rest of its contact details.
 */
public class ReportAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private final List<SaeReportBean> reports;

    public ReportAdapter(Context context, List<SaeReportBean> reports) {
        this.inflater = LayoutInflater.from(context);
        this.reports = reports;
    }

    @Override
    public int getGroupCount() {
        return reports.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<SaeReportBean.ListBean> list = reports.get(groupPosition).list;
        return list == null ? 0 : list.size();
    }

    @Override
    public SaeReportBean getGroup(int groupPosition) {
        return reports.get(groupPosition);
    }

    @Override
    public SaeReportBean.ListBean getChild(int groupPosition, int childPosition) {
        return reports.get(groupPosition).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SaeParentItemBinding binding = convertView == null
                ? SaeParentItemBinding.inflate(inflater, parent, false) : SaeParentItemBinding.bind(convertView);
        binding.departmentNameText.setText(getGroup(groupPosition).department);
        binding.recyclerView.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SaeChildItemBinding binding = convertView == null
                ? SaeChildItemBinding.inflate(inflater, parent, false) : SaeChildItemBinding.bind(convertView);
        SaeReportBean.ListBean bean = getChild(groupPosition, childPosition);
        binding.branchNameText.setText(bean.branch);
        show(binding.phoneContainer, binding.phoneText, bean.tel, true);
        show(binding.addressContainer, binding.addressText, bean.address, bean.isShow);
        show(binding.emailContainer, binding.emailText, bean.email, bean.isShow);
        show(binding.faxContainer, binding.faxText, bean.fax, bean.isShow);
        show(binding.zipcodeContainer, binding.zipcodeText, bean.zipcode == 0 ? "" : String.valueOf(bean.zipcode), bean.isShow);
        show(binding.remarkContainer, binding.remarkText, bean.remarks, bean.isShow);
        binding.line.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        binding.expandButton.setOnClickListener(v -> {
            bean.isShow = !bean.isShow;
            notifyDataSetChanged();
        });
        return binding.getRoot();
    }

    private static void show(LinearLayout container, TextView textView, String text, boolean visible) {
        textView.setText(text);
        container.setVisibility(visible && !TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
