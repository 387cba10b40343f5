@file:Suppress("UNCHECKED_CAST")

package com.bumptech.glide

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import runtime.composeWith

/** Compose facades of the compiled code: modifier materializing and the material3 theme. */
object g_2 {
    /** Composer.materialize(modifier): the composed parts of [modifier] resolved in this composition. */
    @JvmStatic
    fun E(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)

    /** MaterialTheme(colorScheme, shapes, typography, content); a null shapes or typography keeps the current one. */
    @JvmStatic
    fun b(colorScheme: androidx.compose.material3.ColorScheme, shapes: Shapes?, typography: Typography?, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composeWith(composer) {
            MaterialTheme(colorScheme, shapes ?: MaterialTheme.shapes, typography ?: MaterialTheme.typography, content as @Composable () -> Unit)
        }
}
