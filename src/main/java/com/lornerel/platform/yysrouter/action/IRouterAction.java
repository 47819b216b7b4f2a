package com.lornerel.platform.yysrouter.action;

import android.content.Context;

import com.lornerel.platform.yysrouter.RouterBean;

/**
 * A route type that runs code instead of opening an activity.
 */
public interface IRouterAction {
    void doAction(Context context, RouterBean bean);
}
