/*
 * Exposes the polymorphic kinds and two descriptor wrappers that forward every SerialDescriptor
 * member to the wrapped descriptor, except the ones they override.
 */
package descriptors

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

/** kotlinx.serialization's PolymorphicKind. */
object DescriptorKind {
    @JvmField
    val OPEN: PolymorphicKind = PolymorphicKind.OPEN

    @JvmField
    val SEALED: PolymorphicKind = PolymorphicKind.SEALED
}

/** SerialDescriptor.withContext: [original] tagged with the class it describes. */
class ContextualDescriptor(private val original: SerialDescriptor, @JvmField val kClass: KClass<*>) : SerialDescriptor by original {
    /**
     * Example: original "Box" with class Foo gives "Box<Foo>"; an anonymous class has a null
     * simpleName, which gives "Box<null>".
     */
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    /**
     * Equality compares the wrapped descriptor and the class. hashCode uses kClass and serialName,
     * which derives from both, so equal objects hash equally.
     */
    override fun equals(other: Any?): Boolean =
        other is ContextualDescriptor && original == other.original && kClass == other.kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()
}

/** A generated class descriptor with its type parameters' descriptors. */
class ClassDescriptor(original: SerialDescriptor, @JvmField val typeParameters: Array<SerialDescriptor>) : SerialDescriptor by original
