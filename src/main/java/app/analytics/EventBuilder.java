/*
 * Builds one custom statistics event and submits it through the statistics manager. A constructor
 * records the event name and first fills a string map with the channel and the current user's
 * profile fields. Callers then chain put calls to add their own string properties, and finally
 * call track(). The manager reads the event back through the IStatistics interface: getEventName
 * and getTrackProperties, which converts the map to JSON. Properties added after track() are not
 * part of that submission unless the manager reads them later.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.zensavik.dia.common.bean.userinfo.MdUserBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.utils.SystemUtils;
import com.lornerel.platform.analytics.IStatistics;
import com.lornerel.platform.analytics.LorneRelStatisticsManage;

import androidx.collection.ArrayMap;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通自定义埋点统计
 * <p/>
 * 先使用 create
 * 然后使用 put...
 * 最后调用 track() 统计上报
 * <p/>
 * 支持方法链
 */
public class EventBuilder implements IStatistics {

    private String eventName = "";

    /**
     * Holds every property as a string, including booleans and ints, because the typed put methods
     * convert values before storing them.
     */
    private ArrayMap<String, String> properties;
    private Context context;

    public EventBuilder(Context context, String eventName, String eventLabel) {
        this.context = context;

        // A null or empty name becomes "default", so the manager never receives an empty event
        // name.
        this.eventName = TextUtils.isEmpty(eventName) ? "default" : eventName;

        this.properties = new ArrayMap<>();

        // User properties are written before any custom put, so a custom put with a key such as
        // "channel" or "Email" replaces the user value.
        fillUserProperties();
    }

    public EventBuilder(Context context) {
        this(context, "", "");
    }

    public static EventBuilder createForEvent(Context context, String eventName) {
        return new EventBuilder(context, eventName, "");
    }

    public static EventBuilder create(Context context, String eventName, String eventLabel) {
        return new EventBuilder(context, eventName, eventLabel);
    }

    /**
     * With a null context, the channel lookup in fillUserProperties receives null whenever
     * GlobalData.FLAVOR is empty.
     */
    public static EventBuilder createWithoutContext(String eventName, String eventLabel) {
        return new EventBuilder(null, eventName, eventLabel);
    }

    private void fillUserProperties() {
        // The build flavor takes priority, and the app channel lookup is used only when no flavor
        // is set.
        if (TextUtils.isEmpty(GlobalData.FLAVOR)) {
            properties.put("channel", SystemUtils.getAppChannel(context, "LORNEREL_CHANNEL"));
        } else {
            properties.put("channel", GlobalData.FLAVOR);
        }

        MdUserBean mdUserBean = GlobalData.getInstance().getUserInfo();

        if (mdUserBean != null) {
            properties.put("nickName", mdUserBean.nickname);
            properties.put("gender", mdUserBean.getSexStr());
            properties.put("Email", mdUserBean.email);
            properties.put("birthday", mdUserBean.birthday);
            properties.put("register_time", mdUserBean.createTime);
            properties.put("identificationStatus", String.valueOf(mdUserBean.identificationStatus));
        } else {
            //  用户未登录
            properties.put("nickName", "");
            properties.put("gender", "");
            properties.put("Email", "");
            properties.put("birthday", "");
            properties.put("register_time", "");
            properties.put("identificationStatus", "");
        }
    }

    public void track() {
        // Passes this builder itself, not a copy of its properties, to the statistics manager
        // singleton.
        LorneRelStatisticsManage.getInstance().setTrack(this);
    }

    public EventBuilder setEventName(String eventName) {
        this.eventName = TextUtils.isEmpty(eventName) ? "default" : eventName;
        return this;
    }

    public EventBuilder put(String key, String value) {
        // Delegates with an empty label, so it shares the rule that a null or empty key is
        // skipped.
        return put(key, value, "");
    }

    /**
     * 设置 int 类型自定义属性
     *
     * @param key   String
     * @param value int
     * @param label String
     * @return EventBuilder
     */
    public EventBuilder putInt(String key, int value, String label) {
        // A null or empty key is silently ignored; for example, putInt("count", 3, "") stores "3"
        // under "count".
        if (!TextUtils.isEmpty(key))
            properties.put(key, String.valueOf(value));
        return this;
    }

    /**
     * 设置 String 类型自定义属性
     *
     * @param key   String
     * @param value String
     * @param label String
     * @return EventBuilder
     */
    public EventBuilder put(String key, String value, String label) {
        // Adding a key that already exists overwrites the earlier value in the map.
        if (!TextUtils.isEmpty(key))
            properties.put(key, value);
        return this;
    }

    /**
     * 设置 Boolean 类型自定义属性
     *
     * @param key   String
     * @param value Boolean
     * @param label String
     * @return EventBuilder
     */
    public EventBuilder putBoolean(String key, boolean value, String label) {
        if (!TextUtils.isEmpty(key))
            properties.put(key, value ? "true" : "false");
        return this;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public JSONObject getTrackProperties() {
        // Returns null when the map is empty or a JSONException occurs. After construction the map
        // already holds seven keys, so the empty case cannot arise from the constructors.
        if (properties != null && properties.size() > 0) {
            try {
                JSONObject jsonProperties = new JSONObject();
                for (Map.Entry<String, String> mapEntry : properties.entrySet()) {
                    // In org.json, putting a null value removes the key, so a null nickname or
                    // email is left out of the JSON.
                    jsonProperties.put(mapEntry.getKey(), mapEntry.getValue());
                }
                return jsonProperties;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
