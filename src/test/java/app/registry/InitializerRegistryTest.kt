/*
 * Tests InitializerRegistry, which collects one creation lambda per ViewModel class and builds a
 * ViewModelProvider factory from them. A duplicate register for a class throws
 * IllegalArgumentException and leaves the first lambda in place. The built factory then creates
 * each registered type when a provider asks for it.
 */
package app.registry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class InitializerRegistryTest {
    class First(val name: String) : ViewModel()
    class Second : ViewModel()

    @Test
    fun secondRegistrationThrowsAndKeepsTheFirst() {
        val registry = InitializerRegistry(1)
        val first: (androidx.lifecycle.viewmodel.CreationExtras) -> First = { First("one") }
        registry.register(First::class, first)
        assertThrows(IllegalArgumentException::class.java) {
            registry.register(First::class) { First("two") }
        }
        assertEquals(1, registry.initializers.size)
        /**
         * A fresh ViewModelStore forces creation, so the name "one" shows that the first lambda
         * was used.
         */
        val created = ViewModelProvider(ViewModelStore(), registry.build())[First::class.java]
        assertEquals("one", created.name)
    }

    @Test
    fun builtFactoryCreatesEachRegisteredViewModel() {
        val registry = InitializerRegistry(1)
        registry.register(First::class) { First("made") }
        registry.register(Second::class) { Second() }
        val provider = ViewModelProvider(ViewModelStore(), registry.build())
        assertEquals("made", provider[First::class.java].name)
        // The provider keeps created instances in its store by class, so two lookups return the
        // same Second.
        assertSame(provider[Second::class.java], provider[Second::class.java])
    }
}
