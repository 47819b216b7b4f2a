package viewmodel.creation

/**
 * Concrete implementation of [CreationExtras] that allows modification of the stored information.
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyCreationExtras
) : CreationExtras() {
    /**
     * Copies the entries once; later changes to initialExtras are not reflected here.
     */
    init {
        extras.putAll(initialExtras.extras)
    }

    operator fun <T> set(key: Key<T>, t: T) {
        extras[key] = t
    }

    override operator fun <T> get(key: Key<T>): T? {
        // Unchecked, but set only ever pairs a Key<T> with a T.
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }
}
