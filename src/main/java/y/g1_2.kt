package y

import kotlinx.coroutines.CoroutineScope

/** The thread and coroutine scope a seekable transition runs its frames on. */
class g1_2(@JvmField val kind: Int, @JvmField val thread: Thread, @JvmField val scope: CoroutineScope)
