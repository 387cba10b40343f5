package k6

/** The target of DispatchLambda's kind-20 cast; its class is not in the sources, so any value passes. */
typealias c_2 = Any
