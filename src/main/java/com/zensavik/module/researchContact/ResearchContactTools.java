/*
 * Splits a "-" joined phone string, the format ContactAddActivity sends as "contact", into strings
 * or edit-item beans.
 */
package com.zensavik.module.researchContact;

import android.text.TextUtils;

import com.zensavik.module.researchContact.contactEdit.ContactEditItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResearchContactTools {
    /**
     * Null or empty input gives an empty list, and "a-b" gives [a, b]. String.split drops trailing
     * empties, so "a-" gives only [a], while "-a" keeps a leading "".
     */
    public static List<String> mobileStrToList(String mobileStr) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(mobileStr)) {
            String[] mobileArr = mobileStr.split("-");
            if (mobileArr != null) {
                list.addAll(Arrays.asList(mobileArr));
            }
        }
        return list;
    }

    /**
     * Wraps each piece of the same split in a ContactEditItemBean, one per piece, in order.
     */
    public static List<ContactEditItemBean> mobileStrToObjectList(String mobileStr) {
        List<ContactEditItemBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(mobileStr)) {
            String[] mobileArr = mobileStr.split("-");
            if (mobileArr != null) {
                for (int i = 0; i < mobileArr.length; i++) {
                    ContactEditItemBean itemBean = new ContactEditItemBean(mobileArr[i]);
                    list.add(itemBean);
                }
            }
        }
        return list;
    }
}
