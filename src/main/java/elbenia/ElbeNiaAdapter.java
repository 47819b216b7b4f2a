/*
 * Fills rows of a list of ElbeNiaListBean items using the item_labor_agreement_list layout.
 * getLayoutId supplies the row layout and bindView fills one row for a position. bindView reads
 * the bean at that position, sets the title and status text, and picks the marker background and
 * the status text colour from the bean's numeric status.
 */
package elbenia;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.common.base.BaseListAdapter;
import com.zensavik.dia.elbenia.bean.ElbeNiaListBean;

import java.util.List;

import laborresources.Colors;
import laborresources.Drawables;
import laborresources.Ids;
import laborresources.Layouts;

public class ElbeNiaAdapter extends BaseListAdapter<ElbeNiaListBean> {
    public ElbeNiaAdapter(Context context, List<ElbeNiaListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return Layouts.item_labor_agreement_list;
    }

    @Override
    protected void bindView(View root, int position) {

        // Assumes position is a valid index into list; an out-of-range position throws
        // IndexOutOfBoundsException from list.get.
        ElbeNiaListBean bean = list.get(position);

        // The casts assume the row layout holds TextViews under these ids; viewSign is only used
        // for its background.
        View viewSign = findView(root, Ids.view_sign);
        TextView tvAgreementContent = (TextView) findView(root, Ids.tv_agreement_content);
        TextView tvAgreementState = (TextView) findView(root, Ids.tv_agreement_state);

        // 合同内容
        tvAgreementContent.setText(bean.protocolTitle);
        tvAgreementState.setText(bean.statusDetail);

        // Sign background and state text colour follow the agreement status
        switch (bean.status){
            case 1:
                viewSign.setBackground(ContextCompat.getDrawable(context, Drawables.agreement_sign_2cc17b));
                tvAgreementState.setTextColor(ContextCompat.getColor(context, Colors.yys_app_theme));
                break;
            case 2:
                viewSign.setBackground(ContextCompat.getDrawable(context, Drawables.agreement_sign_fd794e));
                tvAgreementState.setTextColor(ContextCompat.getColor(context, Colors.color_fd794e));
                break;
            case 3:
                viewSign.setBackground(ContextCompat.getDrawable(context, Drawables.agreement_sign_ff5552));
                tvAgreementState.setTextColor(ContextCompat.getColor(context, Colors.color_ff5552));
                break;
            case 4:
                viewSign.setBackground(ContextCompat.getDrawable(context, Drawables.agreement_sign_4a90e2));
                tvAgreementState.setTextColor(ContextCompat.getColor(context, Colors.color_4a90e2));
                break;
            case 5:
                viewSign.setBackground(ContextCompat.getDrawable(context, Drawables.agreement_sign_a5a9ad));
                tvAgreementState.setTextColor(ContextCompat.getColor(context, Colors.color_ffa5a9ad));
                break;

        }
    }

}
