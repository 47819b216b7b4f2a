/*
 * Supplies an event name and a JSON property object for tracking.
 */
package com.lornerel.platform.analytics;

import org.json.JSONObject;

public interface IStatistics {
    String getEventName();

    JSONObject getTrackProperties();

}
