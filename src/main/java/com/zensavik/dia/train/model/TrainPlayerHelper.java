package com.zensavik.dia.train.model;

/**
 * What a player's parameters answer for the texts and actions the bean does not carry.
 */
public class TrainPlayerHelper {

    public static boolean autoPlay(IBasePlayerParameters parameters) {
        return true;
    }

    public static String getPlayerTitleDesc(IBasePlayerParameters parameters) {
        return "";
    }

    public static ITrainShare getTrainShareInfo(IBasePlayerParameters parameters) {
        return null;
    }

    public static ITrainFeedback getTrainFeedbackInfo(IBasePlayerParameters parameters) {
        return null;
    }
}
