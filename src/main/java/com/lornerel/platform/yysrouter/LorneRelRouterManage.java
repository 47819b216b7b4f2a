package com.lornerel.platform.yysrouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lornerel.platform.yysrouter.action.IRouterAction;
import com.lornerel.platform.yysrouter.interceptor.IRouterInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The string router: route types map to activity classes (loaded from IRouter tables) or to
 * actions. The opened activity gets the bean as the extra "RouterBean".
 */
public class LorneRelRouterManage {

    private static final String TAG = "LorneRelRouterManage";
    private static final int MAX_TRACKS = 50;

    private static volatile LorneRelRouterManage instance;

    private final Map<String, Class> routes = new HashMap<>();
    private final Map<String, IRouterAction> actions = new HashMap<>();
    private final List<IRouterInterceptor> interceptors = new ArrayList<>();
    private final LinkedList<RouterBean> userTracks = new LinkedList<>();

    private LorneRelRouterManage() {
    }

    public static LorneRelRouterManage getInstance() {
        if (instance == null) {
            synchronized (LorneRelRouterManage.class) {
                if (instance == null) {
                    instance = new LorneRelRouterManage();
                }
            }
        }
        return instance;
    }

    public synchronized void loadRouter(IRouter router) {
        router.load(routes);
    }

    public synchronized void loadAction(String routingType, IRouterAction action) {
        actions.put(routingType, action);
    }

    public synchronized void addInterceptor(IRouterInterceptor interceptor) {
        interceptors.add(interceptor);
        Collections.sort(interceptors, (a, b) -> Integer.compare(a.priority(), b.priority()));
    }

    public synchronized Class getRouterClass(String routingType) {
        return routes.get(routingType);
    }

    /**
     * Keeps the last pages the user went to, newest last.
     */
    public synchronized void addUserTrack(RouterBean routerBean) {
        userTracks.add(routerBean);
        if (userTracks.size() > MAX_TRACKS) {
            userTracks.removeFirst();
        }
    }

    public void pageJump(Context context, String routingType, String routingParameter, String url) {
        pageJump(context, new RouterBean(routingType, routingParameter, url));
    }

    public void pageJump(Context context, RouterBean routerBean) {
        if (context == null || routerBean == null) {
            return;
        }
        List<IRouterInterceptor> current;
        IRouterAction action;
        Class cls;
        synchronized (this) {
            current = new ArrayList<>(interceptors);
            action = actions.get(routerBean.routingType);
            cls = routes.get(routerBean.routingType);
        }
        for (IRouterInterceptor interceptor : current) {
            if (interceptor.doInterceptor(context, routerBean)) {
                return;
            }
        }
        if (action != null) {
            action.doAction(context, routerBean);
            addUserTrack(routerBean);
            return;
        }
        if (cls == null || !Activity.class.isAssignableFrom(cls)) {
            Log.w(TAG, "no page for " + routerBean);
            return;
        }
        Intent intent = new Intent(context, cls);
        intent.putExtra("RouterBean", routerBean);
        if (routerBean.flags != 0) {
            intent.addFlags(routerBean.flags);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        addUserTrack(routerBean);
    }
}
