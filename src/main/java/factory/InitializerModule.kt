package factory

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelInitializer

/**
 * Lifecycle's initializer factory (internal in the library): creates each view model from the
 * entry registered for its class.
 */
class InitializerModule(vararg initializers: ViewModelInitializer<*>) :
    ViewModelProvider.Factory by ViewModelProvider.Factory.from(*initializers)
