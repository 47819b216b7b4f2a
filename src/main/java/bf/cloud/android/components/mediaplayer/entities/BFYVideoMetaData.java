/*
 * Guards a sparse collection of video play units with a one-permit semaphore used as a lock. get()
 * takes the permit and hands out the collection, so the caller must call release() when done, or
 * later acquires block. getDuration() takes and frees the permit itself. getDuration(int) and
 * size() read without the permit.
 */
package bf.cloud.android.components.mediaplayer.entities;

import bf.cloud.android.components.mediaplayer.util.BFYSparseArray;
import bf.cloud.android.modules.log.BFYLog;

import java.util.concurrent.Semaphore;

/**
 * @Function 视频的详情
 */
public class BFYVideoMetaData {
    private final String TAG = BFYVideoMetaData.class.getSimpleName();

    private Semaphore mSemaphore = new Semaphore(1);

    private BFYSparseArray<BFYVideoPlay> mVideos = new BFYSparseArray<>();

    public void release(){
        BFYLog.d(TAG,"release");
        mSemaphore.release();
    }

    public void acquire(){
        BFYLog.d(TAG,"acquire");
        try {
            // On interruption the stack trace is printed, the permit is still taken and the
            // interrupt status is restored.
            mSemaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
            mSemaphore.acquireUninterruptibly();
            Thread.currentThread().interrupt();
        }
    }

    // 获取后持有锁，使用完需调用 release() 释放
    public BFYSparseArray<BFYVideoPlay> get(){
        BFYLog.d(TAG,"get");
        acquire();
        return mVideos;
    }

    /**
     * Adds the duration of each entry fetched for 0 to size()-1, so 3000 and 4500 give 7500 and an
     * empty collection gives 0. The semaphore is not reentrant, so calling this while still
     * holding the permit from get() blocks.
     */
    public int getDuration(){
        acquire();
        int size = 0;
        for(int i=mVideos.size()-1;i>=0;i--){
            size+=mVideos.get(i).getDuration();
        }
        release();
        return size;
    }

    /**
     * An index outside 0 to size()-1 returns 0 instead of throwing.
     */
    public int getDuration(int index){
        if(index>=0 && index<mVideos.size())
            return (int)mVideos.get(index).getDuration();
        return 0;
    }

    public int size(){
        return this.mVideos.size();
    }
}
