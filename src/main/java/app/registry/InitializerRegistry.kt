/*
 * Collects ViewModel initializers keyed by class and builds an InitializerModule from them.
 * register rejects a second initializer for the same class.
 */
package app.registry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import factory.InitializerModule
import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.ViewModelInitializer

class InitializerRegistry(
    variant: Int
) {
    /**
     * Variant 2 uses access order; the default variant presizes for 6 entries, giving capacity (6
     * / 0.75 + 1) = 9.
     */
    @JvmField
    val initializers: LinkedHashMap<Any, Any?> = when (variant) {
        3, 1 -> LinkedHashMap()
        2    -> LinkedHashMap(0, 0.75f, true)
        else -> LinkedHashMap((6 / 0.75f + 1.0f).toInt())
    }

    fun putValue(value: Any?, key: String) {
        initializers[key] = value
    }

    fun <T : ViewModel> register(clazz: KClass<T>, initializer: Function1<CreationExtras, T>) {
        // A duplicate class throws rather than replacing the earlier initializer.
        if (initializers.containsKey(clazz)) {
            throw IllegalArgumentException(
                "A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}."
            )
        } else {
            initializers[clazz] = ViewModelInitializer(clazz, initializer)
        }
    }

    /**
     * Passes the map's values to the module in the map's iteration order.
     */
    fun build(): InitializerModule {
        @Suppress("UNCHECKED_CAST")
        val entries = (initializers.values as Collection<ViewModelInitializer<*>>).toTypedArray()
        return InitializerModule(*entries)
    }
}
