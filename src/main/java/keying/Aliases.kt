package keying

typealias CacheKeyer<T> = coil.key.Keyer<T>
