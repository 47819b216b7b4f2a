package json;

import org.json.JSONObject;

/**
 * Reads JSON values without exceptions.
 */
public class JsonUtils {
    /**
     * The value of key as text, "" when absent or null.
     */
    public static String getString(JSONObject json, String key) {
        if (json == null || key == null || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }
}
