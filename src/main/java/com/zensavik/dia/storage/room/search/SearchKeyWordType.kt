/*
 * Lists search history kinds, each carrying a fixed type string.
 */
package com.zensavik.dia.storage.room.search

enum class SearchKeyWordType(val type: String) {
    SiteSearchV5000(type = "site_search_v5000")
}
