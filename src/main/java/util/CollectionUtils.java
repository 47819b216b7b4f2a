package util;

import java.util.List;

public class CollectionUtils {

    /**
     * The first element, or null for a null or empty list.
     */
    public static <T> T elementOrNull(List<T> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
