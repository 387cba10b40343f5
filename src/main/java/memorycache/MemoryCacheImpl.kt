package memorycache

import weakcache.WeakCache

/** The image loader's memory cache: a strong cache backed by a weak one. */
class MemoryCacheImpl(val strongCache: StrongCache, val weakCache: WeakCache)
