package app.core2

/** Describes a pooled item by its [key]. */
class Descriptor(val key: Any?)
