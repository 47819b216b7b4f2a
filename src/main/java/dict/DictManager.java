package dict;

import com.zensavik.dia.common.bean.DictGeneralBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import java.util.List;

import app.ui.listener.AbstractConsumer;
import collection.ParamMap;

/**
 * Loads a general dictionary by its code (searchKey); the callback set just before loadDict gets
 * that request's answer, or onIndexed with the error.
 */
public class DictManager {
    private static final DictManager instance = new DictManager();
    private AbstractConsumer<List<DictGeneralBean>> callback;

    public static DictManager getInstance() {
        return instance;
    }

    public DictManager setCallback(AbstractConsumer<List<DictGeneralBean>> callback) {
        this.callback = callback;
        return this;
    }

    public void loadDict(String code) {
        final AbstractConsumer<List<DictGeneralBean>> requestCallback = callback;
        callback = null;
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("searchKey", code);
        Api.post(HttpUrlList.DICTGENERAL_SEARCH, "DictManager", params, new OnServerCallBack<HttpResult<List<DictGeneralBean>>, List<DictGeneralBean>>() {
            @Override
            public void onSuccess(List<DictGeneralBean> result) {
                if (requestCallback != null) {
                    requestCallback.accept(result);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (requestCallback != null) {
                    requestCallback.onIndexed(code, error);
                }
            }
        });
    }
}
