/*
 * Single-method callback; implementations receive one value of type T per call.
 */
package app.ui.listener;

/**
 * 数据消费，用于返回一个结果
 */
public interface Consumer<T> {
    void accept(T data);
}
