/*
 * Backs one trial list item through ITrial. The string getters turn null or empty fields into
 * empty strings, while routing is fixed to a trial detail target keyed by trialId.
 */
package com.zensavik.dia.common.bean.site.trial;

import android.text.TextUtils;

public class SolvaVikListBean implements ITrial {

    public String trialTitlePopular;
    public String trialStatusName;
    public String trialStatusColor;
    public int trialStatus;
    public int trialId;
    public String shareUrl; //通用跳转字段

    @Override
    public String getTrialName() {
        if (TextUtils.isEmpty(trialTitlePopular)) {
            return "";
        }
        return trialTitlePopular;
    }

    @Override
    public String getTrialStatusName() {
        if (TextUtils.isEmpty(trialStatusName)) {
            return "";
        }
        return trialStatusName;
    }

    @Override
    public String getTrialStatusColor() {
        if (TextUtils.isEmpty(trialStatusColor)) {
            return "";
        }
        return trialStatusColor;
    }

    @Override
    public int getTrialStatus() {
        // Returned as is, with no mapping to the status name or color.
        return trialStatus;
    }

    @Override
    public String getRoutingType() {
        // Always "trial_detail", whatever the fields hold.
        return "trial_detail";
    }

    @Override
    public String getRoutingParameter() {
        // The id becomes the routing parameter as text, e.g. trialId 42 gives "42"; an unset id
        // gives "0".
        return String.valueOf(trialId);
    }

    @Override
    public String getRoutingUrl() {
        if (TextUtils.isEmpty(shareUrl)) {
            return "";
        }
        return shareUrl;
    }
}
