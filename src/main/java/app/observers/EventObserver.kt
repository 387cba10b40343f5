@file:Suppress("UNCHECKED_CAST")

package app.observers

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import lifecycle.compose.LifecycleEffectObserver
import kotlin.jvm.internal.Ref

/** The observer of a lifecycle start effect (LifecycleEffectObserver), with its result slot and effect as objects. */
fun EventObserver(scope: LifecycleStartStopEffectScope, resultRef: Ref.ObjectRef<Any?>, effects: Function1<*, *>): LifecycleEffectObserver =
    LifecycleEffectObserver(
        scope,
        resultRef as Ref.ObjectRef<LifecycleStopOrDisposeEffectResult?>,
        effects as LifecycleStartStopEffectScope.() -> LifecycleStopOrDisposeEffectResult,
    )
