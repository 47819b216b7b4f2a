/*
 * Reports a navigation source to the MDUSER_SOURCELOG endpoint. reportSource fills the instance's
 * params map with the log id, the source fields from an optional RouterBean and fixed target
 * values, then posts it. On success it updates the static lastSourceId before forwarding the
 * result to the callback; failures go only to the callback.
 */
package identification;

import app.ui.listener.AbstractConsumer;
import app.ui.listener.TagBase;
import com.zensavik.dia.common.bean.IdentificationSourceBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yysrouter.RouterBean;

import collection.ParamMap;

public class SourceLogRequester extends TagBase{
    /**
     * Shared across all instances: set to the server id after a successful report with logId 0,
     * and cleared to 0 after one with any other logId.
     */
    public static int lastSourceId;
    /**
     * One map per instance that is never cleared; each call puts the same seven keys again,
     * overwriting the previous values.
     */
    private ParamMap<String, Object> params = new ParamMap<>();
    private AbstractConsumer<IdentificationSourceBean> callback;

    public static SourceLogRequester create(){
        return new SourceLogRequester();
    }

    public void reportSource(final int logId, RouterBean routerBean) {

            params.put("logId", logId);

            if (routerBean != null){
                params.put("source", routerBean.routingType);
                params.put("sourceRelationId", routerBean.routingParameter);
                params.put("sourceRelationUrl", routerBean.url);
            } else {
                // Without a RouterBean the three source keys are still sent, as empty strings.
                params.put("source", "");
                params.put("sourceRelationId", "");
                params.put("sourceRelationUrl", "");
            }


            params.put("target", 1);
            params.put("targetRelationId", 0);

            Api.post(HttpUrlList.MDUSER_SOURCELOG, tag, params, new OnServerCallBack<HttpResult<IdentificationSourceBean>, IdentificationSourceBean>() {
                @Override
                public void onSuccess(final IdentificationSourceBean result) {
                    // A null result leaves lastSourceId unchanged and the callback is not notified
                    // at all.
                    if (result == null) {
                        return;
                    }

                    // Example: reportSource(0, bean) answered with id 42 stores 42; a later
                    // reportSource(42, bean) stores 0.
                    if (logId != 0) {
                        lastSourceId = 0;
                    } else {
                        lastSourceId = result.id;
                    }
                    if (callback != null) {
                        callback.accept(result);
                    }
                }

                @Override
                public void onFailure(final int errorCode, final String errorMsg) {
                    if (callback != null) {
                        callback.onIndexed(errorCode, errorMsg);
                    }
                }
            });
    }
}
