/*
 * Holds the mutable state of one playable video: its address, whether it is playing, its duration,
 * its current position and its index. BFYVideoMetaData adds up getDuration across these units and
 * returns the result as an int.
 */
package bf.cloud.android.components.mediaplayer.entities;

/**
 * @Function 视频播放基本单元类
 */
public class BFYVideoPlay{
   /**
    * Position and duration are long, while the totals in BFYVideoMetaData are narrowed to int.
    */
   private long mCurrentPosition;
   private long mDuration;
   private int mIndex;
   private boolean mIsPlaying;
   private String mUrl;//视频地址

   public String getUrl() {
      return mUrl;
   }

   public void setUrl(String url) {
      this.mUrl = url;
   }

   public boolean isPlaying() {
      return mIsPlaying;
   }

   public void setIsPlaying(boolean isPlaying) {
      this.mIsPlaying = isPlaying;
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

   public int getIndex() {
      return mIndex;
   }

   public void setIndex(int index) {
      this.mIndex = index;
   }

   @Override
   public String toString() {
      return "VideoPlay{" +
              "mUrl='" + mUrl + '\'' +
              ", mIsPlaying=" + mIsPlaying +
              ", mDuration=" + mDuration +
              ", mCurrentPosition=" + mCurrentPosition +
              ", mIndex=" + mIndex +
              '}';
   }
}
