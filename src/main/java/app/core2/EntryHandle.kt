package app.core2

/** A pool entry handed out to its user. */
class EntryHandle(val entry: Any)
