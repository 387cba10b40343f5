/*
 * Supplies the CompositionLocal for LifecycleOwner. It prefers the one Compose UI exposes and
 * otherwise falls back to a static local of its own.
 */
package lifecycle.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

object LifecycleOwnerLocal {

    @[Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") SuppressLint("RestrictedApi")]
    val localLifecycleOwner = runCatching {
        val classLoader = LifecycleOwner::class.java.classLoader!!
        // Reflection finds the Compose UI getter. The takeIf drops it when a Deprecated annotation
        // is visible at runtime, and a missing class or method, a failed call or a result of
        // another type makes this null.
        val defaultComposeOwner = classLoader
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")
            .takeIf { method ->
                method.annotations.all { annotation ->
                    annotation.annotationClass != Deprecated::class
                }
            }
            ?.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
        defaultComposeOwner
    }.getOrNull() ?: staticCompositionLocalOf<LifecycleOwner> {
        // The fallback owner is only used when no provider supplies one.
        LifecycleOwnerFallback()
    }
}
