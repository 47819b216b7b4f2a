/*
 * Requests a signing URL from the server, then either opens the returned route directly or, when
 * the response carries an alert, shows a confirm dialog whose ok action opens that route. The
 * navigator keeps the Context it was created with and uses it for the dialog, the route jump and
 * failure toasts. The request is posted under the tag field inherited from TagBase.
 */
package esign;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.dialog.ConfirmDialog;

import com.zensavik.dia.common.bean.elbenia.ElbeNiaSignBean;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yysrouter.RouterBean;

import java.util.List;

import app.router3.RouterJumpUtils;

import app.ui.listener.TagBase;

public class ESignNavigator extends TagBase {

    private Context context;

    public ESignNavigator(Context context) {
        this.context = context;
    }

    private void onDialogAction(RouterBean router, View dialog, String action) {
        // Only the action ok opens the route; any other clicked action returns without navigating.
        if (!action.equals("ok")) {
            return;
        }

        if (router != null) {
            openRoute(router);
        }
    }

    public static ESignNavigator create(Context context) {
        return new ESignNavigator(context);
    }

    private void openRoute(RouterBean router) {
        RouterJumpUtils.openRoute(context, router.routingType, router.routingParameter, router.url);
    }

    private void showAgreementAlert(ElbeNiaSignBean response) {
        // Element 0 of event becomes the dialog's action label and element 1 its content text.
        // With one element the content is empty, with none both are empty, and elements past index
        // 1 are ignored.
        List<String> event = response.alert.event;
        if (ListUtil.isEmpty(event)) {
            showAlertDialog(response.alert.title, "", "", response.router);
        } else if (event.size() == 1) {
            showAlertDialog(response.alert.title, "", event.get(0), response.router);
        } else if (event.size() > 1) {
            showAlertDialog(response.alert.title, event.get(1), event.get(0), response.router);
        }
    }

    private void showAlertDialog(String title, String con, String action, RouterBean router) {
        ConfirmDialog.create(context, title, con, action)
                .setOnActionListener((dialog, clickedAction) -> onDialogAction(router, dialog, clickedAction)).show();
    }

    public void requestSignUrl(int op, String deepLink) {

        // op 不为 0 时用 op，否则用 deepLink
        Api.post("es/file/signUrl/" + (op != 0 ? String.valueOf(op) : deepLink), tag, null, new OnServerCallBack<HttpResult<ElbeNiaSignBean>, ElbeNiaSignBean>() {
            @Override
            public void onSuccess(ElbeNiaSignBean response) {
                if (response != null) {
                    // An alert takes precedence over a direct route, and a response with neither
                    // does nothing.
                    if (response.alert != null) {
                        showAgreementAlert(response);
                    } else if (response.router != null) {
                        openRoute(response.router);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(context, message);
                }
            }
        });
    }
}
