/*
 * Combines a descriptor's name, type-parameter descriptors, element names and element kinds into
 * one hash using the usual multiplier of 31.
 */
package descriptorhash

import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's hashCodeImpl for a class descriptor. */
object DescriptorHashing {
    @JvmStatic
    fun hashCodeOf(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        // contentHashCode hashes by element, so equal parameter lists give equal hashes regardless
        // of the array instance.
        result = 31 * result + typeParameters.contentHashCode()
        var names = 1
        var kinds = 1
        // Names and kinds are folded separately from 1. Example: one element named "x" gives names
        // = 31 + 120 = 151.
        for (i in 0 until descriptor.elementsCount) {
            names = 31 * names + descriptor.getElementName(i).hashCode()
            kinds = 31 * kinds + descriptor.getElementDescriptor(i).kind.hashCode()
        }
        result = 31 * result + names
        return 31 * result + kinds
    }
}
