/*
 * Creates ViewModels by searching its InitializerEntry list for the requested class and running
 * that entry's initializer with the given extras.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    private vararg val initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var vm: ViewModel? = null
        // every matching entry is invoked; the last one wins
        for (entry in initializers) {
            // Matching uses exact class equality, so a subclass or superclass of a registered
            // class does not match.
            if (entry.viewModelClass == modelClass) {
                vm = entry.initializer.invoke(extras) as? ViewModel
            }
        }
        // Asking for a class with no entry throws IllegalArgumentException naming that class.
        vm ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        return vm as T
    }
}
