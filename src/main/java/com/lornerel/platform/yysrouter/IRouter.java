package com.lornerel.platform.yysrouter;

import java.util.Map;

/**
 * A route table: puts its route types and the activity classes they open into the map.
 */
public interface IRouter {
    void load(Map<String, Class> routes);
}
