package com.zensavik.module.my.vip;

/**
 * vip认证信息提交成功
 */
public class VipSubmitSuccess {
}
