/*
 * Stand-in for the vivo push SDK's request (com.vivo.push.restructure.a.a_2, not served; short
 * names as the tree's restructure/node files call them): an intent from the push service with
 * b() the intent, c() its "requestId", g() whether it is "deferred", k() its "dataFlag" and l() the
 * "pkgName" it is for.
 */
package com.vivo.push.restructure.a;

import android.content.Intent;

public class a_2 {

    private final Intent intent;

    public a_2(Intent intent) {
        this.intent = intent;
    }

    public Intent b() {
        return intent;
    }

    public String c() {
        return intent.getStringExtra("requestId");
    }

    public boolean g() {
        return intent.getBooleanExtra("deferred", false);
    }

    public int k() {
        return intent.getIntExtra("dataFlag", 0);
    }

    public String l() {
        return intent.getStringExtra("pkgName");
    }
}
