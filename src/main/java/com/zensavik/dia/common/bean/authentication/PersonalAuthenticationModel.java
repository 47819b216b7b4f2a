/*
 * Serializable authentication form state: year text, job name and job, and the chosen speciality
 * fields, with helpers that turn them into request values.
 */
package com.zensavik.dia.common.bean.authentication;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalAuthenticationModel implements Serializable {
    public String year = "";
    public String jobName = "";
    public PersonalAuthenticationJob job;
    public List<SpecialityListBean> fields = new ArrayList<>();

    public String getFields() {
        StringBuilder temp = new StringBuilder();
        for (SpecialityListBean field : fields) {
            temp.append(field.id).append(",");
        }
        // Drops the trailing comma, so ids 3 and 7 give "3,7"; an empty list gives "".
        if (temp.length() != 0) {
            temp.deleteCharAt(temp.length() - 1);
            return temp.toString();
        }

        return "";
    }

    public Integer getYear() {
        if (TextUtils.isEmpty(year)) {
            return 0;
        }
        // Strips 年 so that "2015年" parses to 2015; text with other non-digits gives 0.
        String mYear = year.replace("年", "");
        if (TextUtils.isDigitsOnly(mYear)) {
            return Integer.parseInt(mYear);
        }
        return 0;
    }
}
