package bf.cloud.android.components.mediaplayer.util;

import android.util.SparseArray;

/**
 * 以int为键的对象表
 */
public class BFYSparseArray<E> {

    private final SparseArray<E> mArray = new SparseArray<E>();

    public synchronized boolean existKey(int key) {
        return mArray.indexOfKey(key) >= 0;
    }

    public synchronized E get(int key) {
        return mArray.get(key);
    }

    public synchronized void put(int key, E value) {
        mArray.put(key, value);
    }

    public synchronized void remove(int key) {
        mArray.remove(key);
    }

    public synchronized int size() {
        return mArray.size();
    }
}
