/*
 * Wraps content in a full-size box whose alpha and scale follow two phase transitions. Alpha is 0
 * and scale 0.97 in Intro or Outro, and both are 1 otherwise. Each tween is chosen from the
 * current state in targetAlpha or targetScale, so motion out of Intro is slower and delayed. When
 * visible turns false both states are sent to Outro, and once both have arrived onFinish runs.
 * Tapping anywhere in the box also calls onFinish, and every alpha change is copied into
 * alphaState.
 */
package app.dialog2

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
internal fun TransitionPairContent(
    phaseEnabled: Transition<TransitionPhase>,
    phaseVisible: Transition<TransitionPhase>,
    onFinish: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
    alphaState: AnimatedFloatHolder,
    visible: Boolean,
    targetAlpha: MutableState<MutableTransitionState<TransitionPhase>>,
    targetScale: MutableState<MutableTransitionState<TransitionPhase>>,
) {
    val alphaTransitionState = targetAlpha.value
    val animMod by phaseEnabled.animateFloat(
        transitionSpec = {
            if (alphaTransitionState.currentState == TransitionPhase.Intro) tween(500, 250) else tween(250)
        },
    ) { x ->
        when (x) {
            TransitionPhase.Intro, TransitionPhase.Outro -> 0.0f
            else -> 1.0f
        }
    }
    val scaleTransitionState = targetScale.value
    val animScale by phaseVisible.animateFloat(
        transitionSpec = {
            if (scaleTransitionState.currentState == TransitionPhase.Intro) {
                tween(500, 250, EasingCurves.intro)
            } else {
                // Out of any state other than Intro, scaling takes 250 ms after a 150 ms delay and
                // uses the outro curve.
                tween(250, 150, EasingCurves.outro)
            }
        },
    ) { x ->
        when (x) {
            TransitionPhase.Intro, TransitionPhase.Outro -> 0.97f
            else -> 1.0f
        }
    }

    Box(
            Modifier.fillMaxSize().graphicsLayer {
                scaleX = animScale
                scaleY = animScale
                alpha = animMod
            }.clickable(interactionSource = null, indication = null) { onFinish() }.then(Modifier),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }

    // Keyed on the alpha value, so it relaunches for each new frame value.
    LaunchedEffect(animMod) { alphaState.update(animMod) }

    // Once hidden, both transitions head for their Outro state
    LaunchedEffect(visible) {
        if (!visible) {
            targetAlpha.value.targetState = TransitionPhase.Outro
            targetScale.value.targetState = TransitionPhase.Outro
        }
    }

    // Relaunched when either state changes, so onFinish runs once both have reached Outro.
    LaunchedEffect(targetAlpha.value.currentState, targetScale.value.currentState) {
        if (targetAlpha.value.currentState == TransitionPhase.Outro &&
            targetScale.value.currentState == TransitionPhase.Outro
        ) {
            onFinish()
        }
    }
}
