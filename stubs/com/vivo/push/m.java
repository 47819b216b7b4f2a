/*
 * Stand-in for an internal class of the vivo push SDK (com.vivo.push.m, not served), as the tree's
 * restructure/node files call it: m.a() is the client core; a(Context) binds it to the app, i() is
 * the package it serves, c() the packages it accepts, a(Intent, PushMessageCallback) hands an
 * intent's registration id (extra "regId") or pass-through message (extra "message") to the
 * callback and answers 0, or 2809 for an intent with neither.
 */
package com.vivo.push;

import android.content.Context;
import android.content.Intent;

import com.vivo.push.sdk.PushMessageCallback;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class m {

    private static final m INSTANCE = new m();
    private static final Set<String> PACKAGES = new CopyOnWriteArraySet<>();

    private Context context;
    private String packageName;

    public static m a() {
        return INSTANCE;
    }

    public static Set<String> c() {
        return PACKAGES;
    }

    public synchronized void a(Context context) {
        this.context = context.getApplicationContext();
        packageName = context.getPackageName();
        PACKAGES.add(packageName);
    }

    public synchronized String i() {
        return packageName;
    }

    public int a(Intent intent, PushMessageCallback callback) {
        if (intent.hasExtra("regId")) {
            callback.onReceiveRegId(context, intent.getStringExtra("regId"));
            return 0;
        }
        if (intent.hasExtra("message")) {
            callback.onTransmissionMessage(context, intent.getStringExtra("message"));
            return 0;
        }
        return 2809;
    }
}
