package app.pooling

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.R

/**
 * Tag key under which each view keeps its listener holder; the holder is created on first access.
 */
private val listenerHolderTagKey = R.id.pooling_container_listener_holder_tag

private val isPoolingContainerTagKey = R.id.is_pooling_container_tag

/**
 * Register the given listener on this view so that it is called when this view is released via
 * [releaseDescendants] or [releaseChildren]. Listeners will be invoked in LIFO order.
 */
@SuppressLint("ExecutorRegistration")
public fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    getOrCreateHolder(this).addListener(listener)
}

/**
 * Release all open resources / pooled views under the [View] hierarchy rooted at this View.
 *
 * To mark a particular [View] as containing pooled views — that may be released, call
 * [setPoolingContainer]. You can register listeners for this release signal using
 * [addPoolingContainerListener].
 */
public fun View.releaseDescendants() {
    // allViews includes this view itself, so listeners on the root fire as well as those on every
    // descendant.
    this.allViews.forEach { view ->
        getOrCreateHolder(view).onRelease()
    }
}

/**
 * Notifies the listeners registered directly on each child of this ViewGroup.
 */
public fun ViewGroup.releaseChildren() {
    // Only direct children are notified: neither this group nor deeper descendants.
    this.children.forEach { child -> getOrCreateHolder(child).onRelease() }
}

/**
 * Attaches an empty holder when none exists, so even removing a listener tags the view.
 */
private fun getOrCreateHolder(view: View): PoolingContainerListenerHolder {
    val holder =
        view.getTag(listenerHolderTagKey) as PoolingContainerListenerHolder?
            ?: PoolingContainerListenerHolder().also { view.setTag(listenerHolderTagKey, it) }
    return holder
}

/** Return whether this view is marked as a pooling container. */
public fun View.isPoolingContainer(): Boolean {
    // A missing tag or a non-Boolean value counts as false.
    return getTag(isPoolingContainerTagKey) as? Boolean ?: false
}

/** Return whether any ancestor of this view is marked as a pooling container. */
public fun View.isInsidePoolingContainer(): Boolean {
    // ancestors starts at the parent, so this view's own flag is not checked; non-View parents are
    // skipped.
    return ancestors.any { it is View && it.isPoolingContainer() }
}

/**
 * Unregister a listener previously registered on this view using [addPoolingContainerListener].
 */
@SuppressLint("ExecutorRegistration")
public fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    getOrCreateHolder(this).removeListener(listener)
}

/**
 * Set whether this view has pooled or cached views contained in this hierarchy.
 */
public fun View.setPoolingContainer(value: Boolean) {
    setTag(isPoolingContainerTagKey, value)
}
