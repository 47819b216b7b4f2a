/*
 * Pairs a ViewModel class with the lambda that builds it from CreationExtras.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerEntry<T : ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: (extras: CreationExtras) -> T
)
