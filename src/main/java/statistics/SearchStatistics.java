package statistics;

import android.content.Context;

import app.analytics.EventBuilder;

/**
 * BRINETOR 术语查询埋点：搜索、搜索结果、详情浏览和语言切换。
 */
public class SearchStatistics {

    public static void logSearch(Context context, String searchKey, int version) {
        EventBuilder.create(context, "brinetorSearch", "BRINETOR搜索")
                .put("searchKey", searchKey, "搜索词")
                .putInt("version", version, "版本")
                .track();
    }

    public static void logResult(Context context, String searchKey, int version, boolean hasResult) {
        EventBuilder.create(context, "brinetorSearchResult", "BRINETOR搜索结果")
                .put("searchKey", searchKey, "搜索词")
                .putInt("version", version, "版本")
                .putBoolean("hasResult", hasResult, "是否有结果")
                .track();
    }

    public static void logDetailView(Context context, String brinetorId, int version, String language) {
        EventBuilder.create(context, "brinetorDetail", "BRINETOR详情")
                .put("brinetorId", brinetorId, "术语ID")
                .putInt("version", version, "版本")
                .put("language", language, "语言")
                .track();
    }

    public static void logLanguage(Context context, String brinetorId, int version, String language) {
        EventBuilder.create(context, "brinetorLanguage", "BRINETOR语言切换")
                .put("brinetorId", brinetorId, "术语ID")
                .putInt("version", version, "版本")
                .put("language", language, "语言")
                .track();
    }
}
