/*
 * Registers the user logout activity under the key "inner_router_user_logout", so routing by that
 * key opens it.
 */
package app.userlogout;

import com.zensavik.dia.user.userlogout.LorneRelUserLogoutActivity;
import com.lornerel.platform.yysrouter.IRouter;

import java.util.Map;

public class UserLogoutRouter implements IRouter {
    @Override
    public void load(Map<String, Class> map) {
        map.put("inner_router_user_logout", LorneRelUserLogoutActivity.class);
    }
}
