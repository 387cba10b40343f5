package rb

import kotlin.reflect.KClass

/** kotlinx.serialization's platform check, internal to the library. */
object Platform {
    /** Whether [type] is an interface. */
    fun isInterface(type: KClass<*>): Boolean = type.java.isInterface
}
