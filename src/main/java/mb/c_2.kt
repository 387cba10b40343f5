package mb

import eb.suspending
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

/** kotlinx.coroutines' Mutex as the copies call it: [b] unlocks. */
interface a_2 : Mutex {
    fun b(owner: Any?) = unlock(owner)
}

/** A real kotlinx.coroutines Mutex (MutexImpl); [h] locks it through the given continuation. */
class c_2(private val mutex: Mutex = Mutex()) : a_2, Mutex by mutex {
    fun h(completion: Continuation<*>): Any? = suspending(completion) { lock(null) }
}
