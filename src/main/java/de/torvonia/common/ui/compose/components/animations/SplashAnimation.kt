/*
 * Plays the splash Lottie asset at a fixed size and speed while visible is true, and reports the
 * end through onFinished. The private composable loads the asset and drives its progress for the
 * requested number of iterations. It watches for progress reaching 1 and then fires the callback
 * once per finish. A failed load also calls onFinished.
 */
package de.torvonia.common.ui.compose.components.animations

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
private fun AokTreeAnimation(
    modifier: Modifier = Modifier,
    speed: Float = 1.1f,
    size: Dp = 160.dp,
    onFinished: () -> Unit = {},
    iterations: Int = 1,
) {
    // Returning false from onRetry stops further load attempts, and calling onFinished first means
    // a failed load still ends the splash.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("icons/splashscreen.json"),
        onRetry = remember(onFinished) {
            { _, _ ->
                onFinished.invoke()
                false
            }
        },
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = iterations,
        speed = speed,
    )

    // derivedStateOf turns per-frame progress into a flag that changes only when the end is
    // reached, so composition is not redone on every frame.
    val isFinished = remember {
        derivedStateOf {
            progress == 1f
        }
    }

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.size(size),
    )

    // Keyed on the flag, so onFinished runs when it turns true and is not repeated while it stays
    // true.
    LaunchedEffect(isFinished.value) {
        if (isFinished.value) {
            onFinished()
        }
    }
}

@Composable
fun SplashAnimation(
    visible: Boolean,
    onFinished: () -> Unit = {},
    iterations: Int = 1,
) {
    // Leaving the animation out when visible is false discards its remembered state, so showing it
    // again starts from the beginning.
    if (visible) {
        AokTreeAnimation(
            modifier = Modifier,
            speed = 1.1f,
            size = 160.dp,
            onFinished = onFinished,
            iterations = iterations,
        )
    }
}

@Preview
@Composable
private fun SplashAnimationLoopPreview() {
    SplashAnimation(visible = true, iterations = LottieConstants.IterateForever)
}

@Preview
@Composable
private fun SplashAnimationPreview() {
    SplashAnimation(visible = true)
}
