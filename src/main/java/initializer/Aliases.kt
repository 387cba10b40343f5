package initializer

typealias InitializerEntry<T> = androidx.lifecycle.viewmodel.ViewModelInitializer<T>
