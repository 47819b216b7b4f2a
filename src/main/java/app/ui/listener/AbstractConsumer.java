/*
 * Base Consumer whose extra onIndexed hook does nothing unless a subclass overrides it.
 */
package app.ui.listener;

public abstract class AbstractConsumer<T> implements Consumer<T> {
    public void onIndexed(int index, String value) {}
}
