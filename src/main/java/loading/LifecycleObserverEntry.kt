package loading

/** A loader of kind [kind] that converts through the factory's [pool]. */
class LifecycleObserverEntry(val kind: Int, val pool: ObjectPool) : BufferedLoader
