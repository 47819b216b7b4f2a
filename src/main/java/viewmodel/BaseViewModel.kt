/*
 * Common ViewModel parent that stores the concrete subclass's simple class name.
 */
package viewmodel

import androidx.lifecycle.ViewModel

/**
 * ViewModel基类，所有的ViewModel都要继承本基类
 */
open class BaseViewModel : ViewModel() {

    private val simpleName: String = this::class.java.simpleName

}
