package lifecycle.compose

import androidx.lifecycle.b0_2
import androidx.lifecycle.t_2
import androidx.lifecycle.z_2
import effect.Disposable
import kotlin.jvm.internal.Ref

class LifecycleEffectObserver(
    val owner: ComposeOwner,
    val resultRef: Ref.ObjectRef<Disposable?>,
    val factory: (ComposeOwner) -> Disposable,
) : z_2 {

    override fun onStateChanged(source: b0_2, event: t_2) {
        when (event.ordinal) {
            1 -> {
                // 序号为 1 的事件：创建结果
                resultRef.element = factory(owner)
            }
            // Clearing after dispose means a repeated ordinal-4 event does nothing, and an
            // ordinal-1 event then stores a fresh result.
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
