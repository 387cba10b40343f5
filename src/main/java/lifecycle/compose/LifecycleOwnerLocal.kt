package lifecycle.compose

import android.annotation.SuppressLint
import androidx.lifecycle.b0_2
import composition.ProvidableLocal
import androidx.compose.runtime.staticCompositionLocalOf

object LifecycleOwnerLocal {

    @[Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") SuppressLint("RestrictedApi")]
    /**
     * Any failure here falls back to the static local below: a missing class or method, a
     * deprecated getter, or a result of the wrong type.
     */
    val localLifecycleOwner = runCatching {
        val classLoader = b0_2::class.java.classLoader!!
        val defaultComposeOwner = classLoader
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")
            .takeIf { method ->
                method.annotations.all { annotation ->
                    annotation.annotationClass != Deprecated::class
                }
            }
            ?.invoke(null) as? ProvidableLocal<b0_2>
        defaultComposeOwner
    }.getOrNull() ?: staticCompositionLocalOf<b0_2> {
        LifecycleOwnerFallback()
    }
}
