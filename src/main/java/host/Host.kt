package host

/** An object a handler refers to weakly. */
open class Host
