package dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseDialogFragment;
import com.zensavik.dia.common.bean.doctormaillist.IdentityListBean;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.module.tools.doctormaillist.widget.YYSFlowLayout;

import contact.IdentityHolder;

/**
 * Picks a contact's position from the identity list. The entry with code "14" (其他) takes its
 * text from the input below the list.
 */
public class IdentitySelectDialog extends BaseDialogFragment {

    public interface OnIdentitySelectListener {
        void onSelect(IdentityListBean bean);
    }

    private YYSFlowLayout flowLayout;
    private EditText remarkEdit;
    private TextView confirmView;

    private IdentityHolder identityHolder;
    private OnIdentitySelectListener onSelectListener;

    public static IdentitySelectDialog newInstance(IdentityHolder identityHolder) {
        IdentitySelectDialog dialog = new IdentitySelectDialog();
        Bundle args = new Bundle();
        args.putSerializable("IdentityHolder", identityHolder);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnSelectListener(OnIdentitySelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_identity_select;
    }

    @Override
    protected void initView(View view) {
        identityHolder = (IdentityHolder) requireArguments().getSerializable("IdentityHolder");
        flowLayout = view.findViewById(R.id.flow_layout);
        remarkEdit = view.findViewById(R.id.et_remark);
        confirmView = view.findViewById(R.id.tv_confirm);
    }

    @Override
    protected void initListener(View view) {
        flowLayout.setOnItemClickListener((v, position, tag) -> showRemark(identityHolder.identities.get(position)));
        confirmView.setOnClickListener(v -> confirm());
    }

    @Override
    protected void initData() {
        flowLayout.setData(identityHolder.identities);
        IdentityListBean selected = flowLayout.getSelectedItem();
        if (selected != null) {
            showRemark(selected);
            remarkEdit.setText(selected.remark);
        }
    }

    @Override
    protected void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showRemark(IdentityListBean bean) {
        remarkEdit.setVisibility(TextUtils.equals(bean.code, "14") ? View.VISIBLE : View.GONE);
    }

    private void confirm() {
        IdentityListBean selected = flowLayout.getSelectedItem();
        if (selected == null) {
            ToastUtils.showToast(context, "请选择职务");
            return;
        }
        if (TextUtils.equals(selected.code, "14")) {
            String remark = remarkEdit.getText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                ToastUtils.showToast(context, "请输入职务");
                return;
            }
            selected.remark = remark;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(selected);
        }
        dismissDialog();
    }
}
