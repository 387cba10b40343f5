/*
 * Lifecycle observer that runs a start/stop effect. On ON_START it builds a result from the
 * factory and the scope, and on ON_STOP it runs that result's stop-or-dispose effect. resultRef
 * holds the result between those two events.
 */
package lifecycle.compose

import kotlin.jvm.internal.Ref
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class LifecycleEffectObserver(
    val owner: LifecycleStartStopEffectScope,
    val resultRef: Ref.ObjectRef<LifecycleStopOrDisposeEffectResult?>,
    val factory: (LifecycleStartStopEffectScope) -> LifecycleStopOrDisposeEffectResult,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The ordinals follow Lifecycle.Event's declaration order, where 1 is ON_START and 4 is
        // ON_STOP.
        when (event.ordinal) {
            1 -> {
                // 序号为 1 的事件：创建结果
                resultRef.element = factory(owner)
            }
            // Clearing the result after running it keeps a repeated ON_STOP from running the
            // effect twice. The safe call does nothing if no start came first.
            4 -> {
                // 序号为 4 的事件：释放资源
                resultRef.element?.runStopOrDisposeEffect()
                // 重置结果
                resultRef.element = null
            }
            else -> {
                // 其他事件忽略
            }
        }
    }
}
