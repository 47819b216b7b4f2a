package viewmodel.creation

/**
 * Extra information passed to a [ViewModelProvider.Factory] when it creates a ViewModel.
 */
abstract class CreationExtras internal constructor() {
    /**
     * Backing store shared by subclasses; entries are keyed by the Key objects' equality.
     */
    internal val extras = mutableMapOf<Key<*>, Any?>()

    internal abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Key for the elements of [CreationExtras].
     */
    interface Key<T>

    /**
     * Empty extra information without any elements.
     */
    object EmptyCreationExtras : CreationExtras() {
        // Always null, whatever the key.
        override fun <T> get(key: Key<T>) = null
    }
}
