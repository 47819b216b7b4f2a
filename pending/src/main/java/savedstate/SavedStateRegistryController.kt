package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

/**
 * Controls the initialization and saving of a [SavedStateRegistryOwner]'s state
 * associated with a [SavedStateRegistry].
 */
class SavedStateRegistryController private constructor(private val owner: SavedStateRegistryOwner) {

    val savedStateRegistry = SavedStateRegistry()

    /**
     * True once performAttach has run; performRestore uses it to attach only once.
     */
    private var restored = false

    /**
     * Performs the attachment of the [SavedStateRegistry] to the lifecycle owner lifecycle.
     * Should be called during the [SavedStateRegistryOwner] initialization.
     *
     * @throws IllegalStateException if owners [Lifecycle] not in the `INITIALIZED` state.
     */
    fun performAttach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState === Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        // The Recreator observer is added before the registry attaches to the same lifecycle.
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
        // Marks attachment done, so a later performRestore does not attach again and fail the
        // INITIALIZED check.
        restored = true
    }

    /**
     * Restores the [SavedStateRegistry]'s state, calling [performAttach] first
     * if it has not run yet.
     *
     * @param bundle The state bundle to restore, may be null.
     * @throws IllegalStateException if owners [Lifecycle] is already at least `STARTED`.
     */
    fun performRestore(bundle: Bundle?) {
        // Lets callers restore without attaching first, but only while the owner is still
        // INITIALIZED.
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Restoring is allowed in INITIALIZED or CREATED; STARTED or later throws.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        savedStateRegistry.performRestore(bundle)
    }

    /**
     * Saves the current [SavedStateRegistry]'s state to the provided `outBundle`.
     *
     * @param outBundle The bundle to store the state in.
     */
    fun performSave(outBundle: Bundle) {
        // No lifecycle check here; saving is passed straight to the registry.
        savedStateRegistry.performSave(outBundle)
    }

    companion object {
        /**
         * Creates a <code>SavedStateRegistryController</code> for the <code>owner</code> of
         * a <code>SavedStateRegistry</code>, which cannot be null.
         *
         * @param owner - a SavedStateRegistryOwner, which <code>SavedStateRegistry</code> is attached to.
         * @return A new <code>SavedStateRegistryController</code>
         */
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            // Each call builds a new controller with its own new registry.
            return SavedStateRegistryController(owner)
        }
    }
}
