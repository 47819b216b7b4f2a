/*
 * Place information with a name, a logo and coordinates kept as strings.
 */
package com.zensavik.dia.common.bean.priroro;

import android.text.TextUtils;

import java.io.Serializable;

public class PriroRoInfoBean implements Serializable {

    public String poiname;
    public String lat;
    public String lng;
    public String logo;

    public double getLat(){
        // A null or empty lat gives 0; otherwise the string is parsed, so "31.2" gives 31.2.
        if(!TextUtils.isEmpty(lat)){
            return Double.parseDouble(lat);
        }
        return 0;
    }

    public double getLng(){
        if(!TextUtils.isEmpty(lng)){
            return Double.parseDouble(lng);
        }
        return 0;
    }


}
