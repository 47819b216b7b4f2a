package storage;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

public class SpUtils {

    private static volatile SpUtils instance;

    private final Context context;

    private SpUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SpUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils(context);
                }
            }
        }
        return instance;
    }

    public void init() {
        Hawk.init(context).build();
    }

    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }

    public static <T> T get(String key) {
        return Hawk.get(key);
    }

    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static Object getObject(String key) {
        return Hawk.get(key);
    }

    public static boolean putBoolean(String key, boolean value) {
        return Hawk.put(key, value);
    }

    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static boolean remove(String key) {
        return Hawk.delete(key);
    }
}
