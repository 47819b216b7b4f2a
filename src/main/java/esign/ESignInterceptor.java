/*
 * Intercepts routes of type my_protocol_esign_detail that carry no url and hands them to
 * ESignNavigator, which asks the server for the signing address; every other route is left to
 * proceed.
 */
package esign;

import android.content.Context;
import android.text.TextUtils;

import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yysrouter.interceptor.IRouterInterceptor;

public class ESignInterceptor implements IRouterInterceptor {
    @Override
    public boolean doInterceptor(Context context, RouterBean router) {
        if (context == null || router == null) {
            return false;
        }


        // 签章：url 为空时向服务器请求签署地址
        if (TextUtils.equals(router.routingType, "my_protocol_esign_detail") && TextUtils.isEmpty(router.url)) {
            // Passing op 0 makes the request path end in routingParameter.
            ESignNavigator.create(context).requestSignUrl(0, router.routingParameter);
            return true;
        }

        return false;
    }

    @Override
    public int priority() {
        return 1;
    }
}
