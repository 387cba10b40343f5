/*
 * Completes a coroutine that a thread waits on, and unparks that thread unless completion runs on
 * the waiting thread itself.
 */
package app.concurrency

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

public class BlockingCoroutine<T>(
  parentContext: CoroutineContext,
  private val blockedThread: Thread,
  private val eventLoop: EventLoop?
): AbstractCoroutine<T>(parentContext, initParentJob = true) {

  override fun afterCompletion(state: Any?) {
    if (Thread.currentThread() != blockedThread) {
      LockSupport.unpark(blockedThread)
    }
  }

}
