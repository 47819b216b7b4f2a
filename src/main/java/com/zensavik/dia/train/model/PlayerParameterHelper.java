package com.zensavik.dia.train.model;

/**
 * What a player's parameters answer when the bean keeps no such state of its own.
 */
public class PlayerParameterHelper {

    /**
     * A chapter plays when it is bought, free or a trial; anything else plays.
     */
    public static boolean allowPlayback(IPlayerParameters parameters) {
        if (parameters instanceof ICourseChapter) {
            return ((ICourseChapter) parameters).currentChapterCanPlay();
        }
        return true;
    }

    public static void setAllowPlayback(IPlayerParameters parameters, boolean allow) {
    }

    public static long getProgress(IPlayerParameters parameters) {
        return 0L;
    }

    public static void setCurrentPos(IPlayerParameters parameters, long pos) {
    }

    public static boolean needSaveProgress(IPlayerParameters parameters) {
        return false;
    }

    public static int getInPlayerId(IPlayerParameters parameters) {
        return 0;
    }

    public static int getPlayerId(IPlayerParameters parameters) {
        return 0;
    }
}
