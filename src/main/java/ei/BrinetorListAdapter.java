package ei;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseListAdapter;
import com.zensavik.dia.common.bean.tools.brinetor.BRINETORListBean;

import java.util.List;

/**
 * BRINETOR categories (soc) in the language of the tab.
 */
public class BrinetorListAdapter extends BaseListAdapter<BRINETORListBean> {

    private final String language;

    public BrinetorListAdapter(Context context, List<BRINETORListBean> list, String language) {
        super(context, list);
        this.language = language;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_brinetor_list;
    }

    @Override
    protected void bindView(View root, int position) {
        BRINETORListBean bean = getItem(position);
        TextView nameView = findView(root, R.id.tv_name);
        if ("en".equals(language)) {
            nameView.setText(bean.getSocEn());
        } else if ("jp".equals(language)) {
            nameView.setText(bean.getSocJp());
        } else {
            nameView.setText(bean.getSocCn());
        }
    }
}
