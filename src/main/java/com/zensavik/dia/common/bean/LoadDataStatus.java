package com.zensavik.dia.common.bean;

/**
 * 加载数据状态
 */
public enum LoadDataStatus {
    /**
     * 加载中
     */
    LOADING,
    /**
     * 加载错误，错误信息携带在数据bean的msg属性中
     */
    ERROR,
    /**
     * 加载成功
     */
    SUCCESS
}
