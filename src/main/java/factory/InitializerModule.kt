package factory

import androidx.lifecycle.ViewModelProvider
import initializer.InitializerEntry

/**
 * Lifecycle's initializer factory (internal in the library): creates each view model from the
 * entry registered for its class.
 */
class InitializerModule(vararg initializers: InitializerEntry<*>) :
    ViewModelProvider.Factory by ViewModelProvider.Factory.from(*initializers)
