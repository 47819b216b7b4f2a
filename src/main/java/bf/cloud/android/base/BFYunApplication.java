/*
 * Holds one shared instance that stores the Android Application. createInstance must run before
 * getInstance, which otherwise returns null.
 */
package bf.cloud.android.base;

import android.app.Application;

/**
 * @brief 全局唯一application辅助类
 *
 */
public class BFYunApplication
{
    private static BFYunApplication application;

    private Application mainApp;//系统为我们提供的Application。

    /**
     * Each call makes a new instance, so any Application stored earlier is lost.
     */
    public static void createInstance()
    {
        application = new BFYunApplication();
    }

    public static BFYunApplication getInstance()
    {
        return application;
    }

    public Application getMainApp()
    {
        return mainApp;
    }

    public void setApp(Application app)
    {
        this.mainApp = app;
    }
}
