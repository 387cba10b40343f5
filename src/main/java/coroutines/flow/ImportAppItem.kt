package coroutines.flow

/**
 * Marks "nothing emitted yet" in DistinctCollector, so that a first null still passes
 * (kotlinx.coroutines' internal NULL symbol).
 */
internal object ImportAppItem
