package com.zensavik.dia.common.config;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.orhanobut.hawk.Hawk;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.jpushCommon.JPushManage;
import com.zensavik.util.Constants;

/**
 * The app's Application: BaseApplication's set-up, then G1's. The API server is the Java system
 * property dia.server (e.g. http://localhost:8080/); the key of the server's DES3 answers is the
 * property dia.des3.key.
 */
public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        String server = System.getProperty("dia.server", Constants.SERVER_URL);
        HttpHelper.SERVER_URL = server.endsWith("/") ? server : server + "/";
        Constants.SECRET_KEY = System.getProperty("dia.des3.key", Constants.SECRET_KEY);
        HttpHelper.init(this);
        Hawk.init(this).build();
        Global.init();
        EMClient.getInstance().init(this, new EMOptions());
        JPushManage.setDebugMode(false);
        JPushManage.init(this);
    }
}
