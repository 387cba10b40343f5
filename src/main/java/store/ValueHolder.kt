package store

/** Marks an object that holds a value. */
interface ValueHolder
