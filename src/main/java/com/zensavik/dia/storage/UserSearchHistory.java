/*
 * Plain record of one saved search: the keyword, when it was added, its type and the user it
 * belongs to. UserSearchHistoryDao builds it with the five-argument constructor or fills it
 * through the setters, and reads it back through the getters.
 */
package com.zensavik.dia.storage;

public class UserSearchHistory {
    /**
     * 本地数据库id 自增长
     */
    private Long id;

    /**
     * 查询关键字
     */
    private String searchKey = "";

    /**
     * 添加时间
     */
    private Long addTime;
    /**
     * 查询类型
     */
    private String historyType = "";
    /**
     * 当前用户ID
     */
    private int userId;

    /**
     * Argument order matches the column order that UserSearchHistoryDao.readEntity reads from the
     * cursor.
     */
    public UserSearchHistory(Long id, String searchKey,
            Long addTime, String historyType,
            int userId) {
        this.id = id;
        this.searchKey = searchKey;
        this.addTime = addTime;
        this.historyType = historyType;
        this.userId = userId;
    }

    /**
     * Leaves id and addTime null. addTime must be set before saving, because the DAO unboxes it
     * when binding.
     */
    public UserSearchHistory() {
    }

    public Long getAddTime() {
        return this.addTime;
    }

    public String getHistoryType() {
        return this.historyType;
    }

    public Long getId() {
        return this.id;
    }

    public String getSearchKey() {
        return this.searchKey;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


}
