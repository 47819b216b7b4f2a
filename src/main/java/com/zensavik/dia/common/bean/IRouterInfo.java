/*
 * Serializable contract exposing routing parameter, type and URL as strings.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

/**
 * 路由跳转信息封装
 */
public interface IRouterInfo extends Serializable {

    String getRoutingParameterStr();

    String getRoutingTypeStr();

    String getRoutingUrlStr();
}
