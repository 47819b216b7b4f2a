/*
 * Stand-in for the vivo push SDK's client context (com.vivo.push.restructure.a_2, not served; short
 * names as the tree's restructure/node files call them): a() the one instance, a(Context) binds
 * it, b() the app context, e() finds the app's receiver class declared for an intent action.
 */
package com.vivo.push.restructure;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class a_2 {

    public static class ReceiverResolver {
        public String a(Context context, String action) {
            Intent intent = new Intent(action).setPackage(context.getPackageName());
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            return receivers.isEmpty() ? null : receivers.get(0).activityInfo.name;
        }
    }

    private static final a_2 INSTANCE = new a_2();

    private final ReceiverResolver resolver = new ReceiverResolver();
    private Context context;

    public static a_2 a() {
        return INSTANCE;
    }

    public synchronized void a(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized Context b() {
        return context;
    }

    public ReceiverResolver e() {
        return resolver;
    }
}
