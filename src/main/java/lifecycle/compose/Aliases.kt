package lifecycle.compose

/** lifecycle-runtime-compose's LifecycleStartStopEffectScope, the receiver of a start effect. */
typealias ComposeOwner = androidx.lifecycle.compose.LifecycleStartStopEffectScope
