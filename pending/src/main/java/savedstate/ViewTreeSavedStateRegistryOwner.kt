package savedstate

import android.view.View
import androidx.savedstate.R

/**
 * Locates the [SavedStateRegistryOwner] associated with this [View]'s
 * view tree: walks up from this view through its parents and returns the first
 * owner stored as a tag, or null if there is none.
 */
fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? {
    // Starts with this view itself and stops at the first parent that is not a View.
    return generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
        .firstOrNull()
}

/**
 * Sets the [SavedStateRegistryOwner] associated with this [View]'s
 * view tree.
 */
fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    // Passing null clears this view's tag, so lookups fall through to its ancestors.
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
