/*
 * Holds the videos to play, a saved position and a subtitle, together with an integer command
 * code. isComplete and isAllComplete test that code against the COMPLETE and ALLCOMPLETE
 * constants.
 */
package bf.cloud.android.components.player;

import bf.cloud.android.models.beans.BFYVideo;

import java.util.List;

public class PlayerCommand {

    /**
     * Command codes kept in mCommand. A new command holds START until setCommand is called.
     */
    public static final int START = 0;
    public static final int PAUSE = 1;
    public static final int RESET = 2;
    public static final int STOP = 3;
    public static final int COMPLETE = 4;
    public static final int ALLCOMPLETE = 5;

    private List<BFYVideo> mVideos = null;
    private List<String> mQstp = null;
    private long mHistory = 0;
    private int mCommand = START;
    private String mSubTitle = "";

    public PlayerCommand() {}

    /**
     * Stores the list reference as given. A null subtitle replaces the empty-string default.
     */
    public PlayerCommand(List<BFYVideo> videos, long history, String subtitle) {
        mVideos = videos;
        mHistory = history;
        mSubTitle = subtitle;
    }

    public void setCommand(int cmd ){
        this.mCommand = cmd;
    }

    public void setSubTitle(String subtitle) { mSubTitle = subtitle; }

    public List<BFYVideo> getVideos() {
        return mVideos;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public int getCommand() {
        return mCommand;
    }

    public boolean isComplete() {
        return mCommand == COMPLETE;
    }

    public boolean isAllComplete() {
        return mCommand == ALLCOMPLETE;
    }

    public long getHistory() {
        return mHistory;
    }

    /**
     * The int position is widened into the long field, so the stored value never exceeds the int
     * range.
     */
    public void setHistory(int currentPos) {
        mHistory = currentPos;
    }
}
