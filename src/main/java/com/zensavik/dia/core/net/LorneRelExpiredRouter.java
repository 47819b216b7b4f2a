/*
 * Registers two route keys in the router's table, mapping the token-invalid key and the
 * security-verification key to their activity classes.
 */
package com.zensavik.dia.core.net;

import com.lornerel.platform.yysrouter.IRouter;

import java.util.Map;

public class LorneRelExpiredRouter implements IRouter {

    @Override
    public void load(Map<String, Class> table) {
        table.put("my_token_invalid", LoginExpireActivity.class);
        table.put("securityVerification", SecurityVerificationActivity.class);
    }
}
