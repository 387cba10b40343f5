package loading

/** A model loader that a loader factory builds. */
interface BufferedLoader
