package rb

import kotlin.reflect.KClass

/** kotlinx.serialization's platform check, internal to the library. */
object c1_2 {
    /** Whether [type] is an interface. */
    fun c(type: KClass<*>): Boolean = type.java.isInterface
}
