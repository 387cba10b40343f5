/*
 * Builds the serial descriptor of a polymorphic serializer and turns map entries into key-value
 * pairs. IndexedLambda runs as a descriptor-building block and adds a string "type" element and a
 * contextual "value" element named after the target's base class. PairUtils.addPair appends the
 * entry's value under a key the caller passes, which need not be the entry's own key.
 */
package util

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * A descriptor-building block (kind 18: PolymorphicSerializer's, a "type" name and a contextual
 * "value" for [target]'s base class).
 */
class IndexedLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<ClassSerialDescriptorBuilder, Unit> {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Throws ClassCastException when target is not a PolymorphicSerializer.
        val baseClass = (target as PolymorphicSerializer<*>).baseClass
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL),
        )
    }
}

/** Map entries to pairs. */
object PairUtils {
    @JvmStatic
    fun addPair(entry: Map.Entry<String, Any?>, key: String, list: ArrayList<Pair<String, Any?>>) {
        list.add(key to entry.value)
    }
}
