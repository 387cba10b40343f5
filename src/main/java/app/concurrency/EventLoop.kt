package app.concurrency

/**
 * The event loop a blocking coroutine may run on (kotlinx.coroutines keeps its EventLoop
 * internal). BlockingCoroutine only takes one; it calls nothing on it.
 */
abstract class EventLoop
