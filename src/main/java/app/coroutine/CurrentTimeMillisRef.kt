/*
 * Shared function object returning the current wall-clock time in milliseconds.
 */
package app.coroutine

class CurrentTimeMillisRef private constructor() : () -> Long {
    override fun invoke() = System.currentTimeMillis()

    companion object {
        val instance = CurrentTimeMillisRef()
    }
}
