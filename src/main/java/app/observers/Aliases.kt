package app.observers

/** lifecycle-runtime-compose's LifecycleStartStopEffectScope. */
typealias ObserverSettings = androidx.lifecycle.compose.LifecycleStartStopEffectScope
