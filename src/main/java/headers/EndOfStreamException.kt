package headers

import java.io.IOException

/** Thrown when a stream ends before any byte of a value could be read. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")
