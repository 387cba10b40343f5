/*
 * Every thread gets the same name, because name is passed through unchanged.
 */
package threads

import java.util.concurrent.ThreadFactory

/** Makes the pool's threads, named after [name]. */
class PoolThreadFactory(val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name)
}
