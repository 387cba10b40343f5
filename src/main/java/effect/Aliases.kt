package effect

/** lifecycle-runtime-compose's LifecycleStopOrDisposeEffectResult, the result of a start effect. */
typealias Disposable = androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
