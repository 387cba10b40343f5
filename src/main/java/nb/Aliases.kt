package nb

/** kotlinx.serialization's PolymorphicSerializer. */
typealias d_2<T> = kotlinx.serialization.PolymorphicSerializer<T>
