package adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseListAdapter;
import com.zensavik.dia.common.bean.tools.brinetor.BRINETORCategoryBean;

import java.util.List;

/**
 * BRINETOR terms in the given language.
 */
public class SearchResultAdapter extends BaseListAdapter<BRINETORCategoryBean> {

    private final String language;

    public SearchResultAdapter(Context context, List<BRINETORCategoryBean> list, String language) {
        super(context, list);
        this.language = language;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_brinetor_list;
    }

    @Override
    protected void bindView(View root, int position) {
        BRINETORCategoryBean bean = getItem(position);
        TextView nameView = findView(root, R.id.tv_name);
        if ("en".equals(language)) {
            nameView.setText(bean.getTermEn());
        } else if ("jp".equals(language)) {
            nameView.setText(bean.getTermJp());
        } else {
            nameView.setText(bean.getTermCn());
        }
    }
}
