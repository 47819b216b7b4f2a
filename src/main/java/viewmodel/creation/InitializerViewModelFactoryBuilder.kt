/*
 * Collects InitializerEntry objects through addInitializer and turns them into an
 * InitializerViewModelFactory with build.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * DSL builder that collects [InitializerEntry]s and builds an [InitializerViewModelFactory].
 */
@Suppress("UNCHECKED_CAST")
class InitializerViewModelFactoryBuilder {
    private val entries = mutableListOf<InitializerEntry<*>>()

    /**
     * Entries keep insertion order, so if one class is added twice the factory uses the later
     * initializer.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        entries += InitializerEntry(clazz.java, initializer)
    }

    /**
     * The entries are copied into a new array, so later additions do not change an already built
     * factory.
     */
    fun build(): ViewModelProvider.Factory = InitializerViewModelFactory(*entries.toTypedArray())
}
