package de.torvonia.common.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the Lottie animation [current] (a path in the assets) once and then reports it through
 * [onAnimationFinished], so the caller can move on to the next one. Every animation of the
 * sequence ([animations]) is loaded up front, so switching to the next one does not flash.
 */
@Composable
fun AnimationSequence(
    modifier: Modifier,
    animations: List<String>,
    current: String,
    contentDescription: String,
    onAnimationFinished: (String) -> Unit,
) {
    animations.forEach { rememberLottieComposition(LottieCompositionSpec.Asset(it)) }
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(current))
    val progress by animateLottieCompositionAsState(composition, iterations = 1)
    LaunchedEffect(composition, progress) {
        if (composition != null && progress == 1f) onAnimationFinished(current)
    }
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.semantics { this.contentDescription = contentDescription },
    )
}
