package animation

typealias AnimationVector = androidx.compose.animation.core.AnimationVector
typealias FloatSpec = androidx.compose.animation.core.FloatAnimationSpec
typealias FloatSpring = androidx.compose.animation.core.FloatSpringSpec
