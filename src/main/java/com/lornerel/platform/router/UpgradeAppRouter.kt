/*
 * Router registration whose load call adds no entries to the map.
 */
package com.lornerel.platform.router

import com.lornerel.platform.yysrouter.IRouter

class UpgradeAppRouter : IRouter {
    override fun load(map: MutableMap<String, Class<*>>?) {

    }
}
