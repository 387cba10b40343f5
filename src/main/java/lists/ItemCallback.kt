package lists

/** Compares the items of an old and a new list by position. */
interface ItemCallback
