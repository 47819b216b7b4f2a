/*
 * Adds a long push time to the base player parameters.
 */
package com.zensavik.dia.train.model;

public interface ILivePlayerParameters extends IBasePlayerParameters {

    long getLivePushTime();
}
