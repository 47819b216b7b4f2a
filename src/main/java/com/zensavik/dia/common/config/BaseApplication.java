/*
 * Sets up process-wide state for an abstract Application base. A static initializer installs
 * default pull-to-refresh header and footer factories. attachBaseContext installs MultiDex.
 * onCreate initialises SpUtils, configures the global OkGo client and registers lifecycle
 * callbacks that report every activity to FinishActivityManager on creation and on destruction. A
 * subclass that overrides onCreate or attachBaseContext must call super, or none of this setup
 * runs.
 */
package com.zensavik.dia.common.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zensavik.dia.common.utils.FinishActivityManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import storage.SpUtils;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import androidx.multidex.MultiDex;

import okhttp3.OkHttpClient;

import app.resource5.AppColors;

@SuppressWarnings("all")
public abstract class BaseApplication extends Application {

    static {
        // Static, so it runs once when the class loads, before any instance exists; every
        // SmartRefreshLayout built later in the process gets this header and footer by default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
        {
            layout.setPrimaryColorsId(android.R.color.transparent, AppColors.yys_app_theme_text_color);
            ClassicsHeader header = new ClassicsHeader(context);
            // These are static fields, so each assignment changes the text for every
            // ClassicsHeader in the process, not only the one just built.
            ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
            ClassicsHeader.REFRESH_HEADER_RELEASE = "松开可刷新";
            ClassicsHeader.REFRESH_HEADER_UPDATE = "最后更新 M-d HH:mm";
            return header;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private void okgoInit() {
        // The client built here becomes OkGo's global client, so the logging interceptor and
        // timeouts below apply to every request sent through OkGo.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("yys-api");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        //超时时间设置，60秒
        builder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        OkGo.getInstance().init(BaseApplication.this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)       //全局统一缓存模式，不使用缓存
                .setCacheTime(-1);     //全局统一缓存时间

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load for everything that runs later, including the setup in onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SpUtils.getInstance(this).init();
        okgoInit();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                FinishActivityManager.getManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Pairs with addActivity above: each activity handed to the manager on creation is
                // handed back to it on destruction.
                FinishActivityManager.getManager().finishActivity(activity);
            }
        });
    }
}
