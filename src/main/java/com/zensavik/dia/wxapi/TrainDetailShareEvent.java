/*
 * Holds one status value, 1 for SUCCESS or 0 for FAILURE; the no-argument constructor leaves 0.
 */
package com.zensavik.dia.wxapi;

public class TrainDetailShareEvent {
    public static int SUCCESS = 1 ;
    public static int FAILURE = 0 ;
    public int status ;

    public TrainDetailShareEvent(){}
    public TrainDetailShareEvent(int status){
        this.status = status ;
    }
}
