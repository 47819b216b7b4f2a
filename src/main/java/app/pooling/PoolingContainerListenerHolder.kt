package app.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * Provides storage for the [PoolingContainerListener] listeners registered on a view.
 */
internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    /**
     * Walks newest first, so the last-added listener runs first.
     */
    fun onRelease() {
        // Reverse order
        for (l in listeners.indices.reversed()) {
            listeners[l].onRelease()
        }
    }

    fun removeListener(listener: PoolingContainerListener) {
        // Removes only the first equal entry; a listener added twice stays registered once.
        listeners.remove(listener)
    }
}
