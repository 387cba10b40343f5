/*
 * Gives the Info route a hand-written serializer, so that navigation can encode it and decode it
 * as a class with no fields.
 */
package app.destinations

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The Info destination of the main screen's NavHost, a route with no arguments. */
object InfoDestination {
    /** The route's serializer, looked up by navigation through this method (there is no serialization plugin). */
    fun serializer(): KSerializer<InfoDestination> = Serializer

    /**
     * The descriptor is built with no elements because the route has no arguments.
     */
    private object Serializer : KSerializer<InfoDestination> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.destinations.InfoDestination")

        override fun serialize(encoder: Encoder, value: InfoDestination) {
            // Writes an empty structure; deserialize reads the same empty structure back.
            encoder.beginStructure(descriptor).endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): InfoDestination {
            // Decoding always returns the single object, whatever was encoded.
            decoder.beginStructure(descriptor).endStructure(descriptor)
            return InfoDestination
        }
    }
}
