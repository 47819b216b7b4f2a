/*
 * Carries a playback snapshot (total duration, current position, validity flag and video index)
 * that can pass between Android components through a Parcel. writeToParcel and CREATOR must keep
 * the same order, two longs then two ints: duration, position, valid, index. Changing the order on
 * only one side makes the reader take the wrong values.
 */
package bf.cloud.android.components.mediaplayer.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Function 视频播放信息
 */
public class BFYReporter implements Parcelable {
    public static final int STATE_INVALID = 0;
    public static final int STATE_VALID = 1;
    /**
     * Builds an empty reporter and then overwrites every field, so the default STATE_VALID is
     * replaced by whatever flag was written to the parcel.
     */
    public static final Creator<BFYReporter> CREATOR = new Creator<BFYReporter>() {
        @Override
        public BFYReporter createFromParcel(Parcel source) {
            BFYReporter reporter = new BFYReporter();
            reporter.mDuration = source.readLong();
            reporter.mCurrentPosition = source.readLong();
            reporter.mValid = source.readInt();
            reporter.mVideoIndex = source.readInt();
            return reporter;
        }

        @Override
        public BFYReporter[] newArray(int size) {
            return new BFYReporter[size];
        }
    };
    /**
     * Only the value 1 counts as valid, so setValid(0) and setValid(7) both make isValid return
     * false.
     */
    private int mValid = STATE_VALID;
    private long mDuration;
    private long mCurrentPosition;
    private int mVideoIndex;

    public BFYReporter() {
    }

    /**
     * The validity flag keeps its default STATE_VALID here.
     */
    public BFYReporter(long duration,long currentPosition, int vIndex){
        this();
        this.mDuration = duration;
        this.mCurrentPosition = currentPosition;
        this.mVideoIndex = vIndex;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.mCurrentPosition = currentPosition;
    }

    public void setValid(int valid){
        this.mValid = valid;
    }

    public boolean isValid(){
        return this.mValid == STATE_VALID;
    }

    public void setVideoIndex(int vIndex){
        this.mVideoIndex = vIndex;
    }

    public int getVideoIndex(){
        return this.mVideoIndex;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mDuration);
        dest.writeLong(mCurrentPosition);
        dest.writeInt(mValid);
        dest.writeInt(mVideoIndex);
    }

    @Override
    public String toString() {
        return "Reporter{" +
                "mDuration=" + mDuration +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mValid=" + mValid +
                ", mVideoIndex=" + mVideoIndex +
                '}';
    }
}
