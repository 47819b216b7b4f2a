package com.zensavik.dia.storage.room.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.jetbrains.annotations.NotNull

/**
 * function：需要保存的搜索记录
 */
@Entity(
    tableName = "table_site_search_history",
    primaryKeys = ["id"]
)
data class SearchKeyWordEntity(
    @ColumnInfo(name = "id")
    val id: Long = 0,

    @NotNull
    @ColumnInfo(name = "data_key")
    val dataKey: String, // 数据键

    @ColumnInfo(name = "data_value")
    val dataValue: String?, // 数据内容

    @NotNull
    @ColumnInfo(name = "user_id")
    var userId: String, // 用户id

    @NotNull
    @ColumnInfo(name = "create_time")
    val createTime: Long, // 创建时间

    @NotNull
    @ColumnInfo(name = "update_time")
    val updateTime: Long // 更新时间
)
