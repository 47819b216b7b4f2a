package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 列表视频的播放进度，按条目 id 记录，0 表示从头播放。
 */
public class VideoPositionCache {
    private static final Map<Integer, Long> positions = new HashMap<>();

    public static synchronized void savePosition(int itemId, long position) {
        if (position == 0) {
            positions.remove(itemId);
        } else {
            positions.put(itemId, position);
        }
    }

    public static synchronized long getPosition(int itemId) {
        Long position = positions.get(itemId);
        return position == null ? 0 : position;
    }
}
