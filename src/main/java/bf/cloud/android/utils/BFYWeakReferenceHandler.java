package bf.cloud.android.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 持有弱引用的Handler，引用对象被回收后不再处理消息
 */
public abstract class BFYWeakReferenceHandler<T> extends Handler {

    private final WeakReference<T> mReference;

    public BFYWeakReferenceHandler(T reference) {
        mReference = new WeakReference<T>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        T reference = mReference.get();
        if (reference != null) {
            handleMessage(reference, msg);
        }
    }

    protected abstract void handleMessage(T reference, Message msg);
}
