package savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * An interface implemented by entities that have a [SavedStateRegistry]
 */
interface SavedStateRegistryOwner : LifecycleOwner {
    /**
     * The registry this owner exposes to its controller and to view tree lookups.
     */
    val savedStateRegistry: SavedStateRegistry
}
