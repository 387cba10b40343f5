/*
 * Caches one reflected method for the whole process.
 */
package app.platform

import java.lang.reflect.Method

/** What the compose host view keeps for scrolling: ViewTreeObserver.dispatchOnScrollChanged, once looked up. */
object HostView {
    /**
     * Null until the method is first looked up.
     */
    @JvmField
    var dispatchScrollChangedMethod: Method? = null
}
