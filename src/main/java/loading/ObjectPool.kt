package loading

/** The converter a loader factory builds once and hands to every loader; [kind] picks it. */
class ObjectPool(val kind: Int)
