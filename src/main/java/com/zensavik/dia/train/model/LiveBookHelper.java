package com.zensavik.dia.train.model;

/**
 * What to tell the user after booking a live, or cancelling the booking.
 */
public class LiveBookHelper {

    public static String getBookToastMsg(ITrainLiveStreamingInfo live) {
        return live.isAppointmentTrainLiveStreaming() ? "预约成功，开播前将提醒您" : "已取消预约";
    }
}
