/*
 * Serializable holder of a single follow flag, false until set.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

public class FollowStateBean implements Serializable {

    /**
     * follow : true
     */

    public boolean follow;

}
