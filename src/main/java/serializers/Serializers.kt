/*
 * Builds the serial descriptor of a sealed class: a type name plus a contextual value element that
 * lists every subclass descriptor. Subclasses are read from the serializer's array, so their order
 * there sets the element order.
 */
package serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** A sealed class's serializer (SealedClassSerializer): the serializers of its subclasses. */
class ScreenSerializer(@JvmField val subclassSerializers: Array<KSerializer<*>>)

/**
 * The sealed serializer's descriptor block: a "type" name and a "value" whose elements are the
 * subclasses' descriptors.
 */
class ScreenDescriptorBuilder(private val serializer: ScreenSerializer, private val kind: Int) : Function1<ClassSerialDescriptorBuilder, Unit> {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Element order matters: type is index 0 and value is index 1.
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor("kotlinx.serialization.Sealed<Screen>", SerialKind.CONTEXTUAL) {
                for (subclass in serializer.subclassSerializers) {
                    // Each subclass is keyed by its own serial name. Two subclasses with the same
                    // name make element fail its uniqueness check.
                    element(subclass.descriptor.serialName, subclass.descriptor)
                }
            },
        )
    }
}
