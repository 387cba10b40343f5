package scatter

/**
 * The storage of a scatter set: [elements] by slot, and one control byte per slot packed eight to
 * a word in [metadata] (a byte below 128 marks an occupied slot).
 */
class ObjectSet(val elements: Array<Any?>, val metadata: LongArray)
