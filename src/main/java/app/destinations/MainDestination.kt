/*
 * Gives the Main route, the start destination, a hand-written serializer that encodes it as a
 * class with no fields.
 */
package app.destinations

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The Main destination of the main screen's NavHost, a route with no arguments. */
object MainDestination {
    /** The route's serializer, looked up by navigation through this method (there is no serialization plugin). */
    fun serializer(): KSerializer<MainDestination> = Serializer

    /**
     * The descriptor has no elements, to match a route with no arguments.
     */
    private object Serializer : KSerializer<MainDestination> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.destinations.MainDestination")

        override fun serialize(encoder: Encoder, value: MainDestination) {
            // An empty structure is written here and read back in deserialize, which always
            // returns the one object.
            encoder.beginStructure(descriptor).endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): MainDestination {
            decoder.beginStructure(descriptor).endStructure(descriptor)
            return MainDestination
        }
    }
}
