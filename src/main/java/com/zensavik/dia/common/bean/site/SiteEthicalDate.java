/*
 * One year and month with the list of day numbers attached to it; the no-argument constructor
 * leaves days null and both ints at 0.
 */
package com.zensavik.dia.common.bean.site;

import java.io.Serializable;
import java.util.List;

public class SiteEthicalDate implements Serializable {

    public List<Integer> days;
    public int month;
    public int year;

    public SiteEthicalDate(int year, int month, List<Integer> days) {
        this.days = days;
        this.month = month;
        this.year = year;
    }

    public SiteEthicalDate() {
    }
}
