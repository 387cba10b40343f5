package compat

/** androidx.core's DifferentialMotionFlingTarget. */
typealias FlingTarget = androidx.core.view.DifferentialMotionFlingTarget

/** androidx.core's OnApplyWindowInsetsListener. */
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener

/** androidx.core's WindowInsetsCompat. */
typealias SystemInsets = androidx.core.view.WindowInsetsCompat
