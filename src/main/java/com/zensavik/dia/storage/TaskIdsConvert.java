/*
 * Turns a list of TaskRuleListBean into a JSON string for storage and turns such a string back
 * into a list, using GsonUtils. Empty input and conversion errors are logged, not thrown: writing
 * gives an empty string and reading gives an empty list. The Object overloads cast their argument
 * and forward to the typed methods.
 */
package com.zensavik.dia.storage;

import android.text.TextUtils;

import com.zensavik.dia.common.bean.graborder.TaskRuleListBean;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.YLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class TaskIdsConvert {

    // Untyped entry points that delegate to the typed conversions below
    public Object convertToEntityProperty(Object databaseValue) {
        // The cast throws ClassCastException if the stored value is not a String.
        return convertToEntityProperty(((String) databaseValue));
    }

    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List<TaskRuleListBean>) entityProperty);
    }

    public String convertToDatabaseValue(List<TaskRuleListBean> taskIds) {
        // Null or empty lists skip serialisation and fall through to the empty-string result
        // below.
        if (ListUtil.isNotEmpty(taskIds)) {
            try {
                return GsonUtils.toJson(taskIds);
            } catch (Exception e) {
                YLogger.d("TaskIdsConvert convertToDatabaseValue error");
            }

        }
        return "";
    }

    /**
     * Always returns a new, non-null list, so callers can iterate it without a null check, even
     * when the JSON is malformed.
     */
    public List<TaskRuleListBean> convertToEntityProperty(String taskIds) {
        List<TaskRuleListBean> taskRuleListBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(taskIds)) {
            // The anonymous TypeToken subclass keeps the List<TaskRuleListBean> type at runtime,
            // which erasure would otherwise lose.
            Type type = new TypeToken<List<TaskRuleListBean>>() {
            }.getType();
            try {
                List<TaskRuleListBean> beans = GsonUtils.fromJson2(taskIds, type);

                if (ListUtil.isNotEmpty(beans)) {
                    taskRuleListBeans.addAll(beans);
                }

            } catch (Exception e) {
                YLogger.d("TaskIdsConvert convertToEntityProperty error");
            }

        }
        return taskRuleListBeans;
    }

}
