/*
 * Serializable pair of an int id and a name; the empty constructor leaves 0 and null.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

public class IdAndName implements Serializable {
    public int id;
    public String name;

    public IdAndName(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public IdAndName() {
    }
}
