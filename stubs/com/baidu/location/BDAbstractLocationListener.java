/*
 * Stand-in for the Baidu Location SDK (com.baidu.location, not served): told of each location
 * result.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
