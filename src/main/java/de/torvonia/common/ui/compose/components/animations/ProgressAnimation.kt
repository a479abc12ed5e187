/*
 * Shows a loading indicator built from two Lottie assets: an intro that plays once, then a loop
 * that repeats forever. Whether the intro has ended decides which composition and progress value
 * are drawn. An optional color tints every layer of whichever animation is showing.
 */
package de.torvonia.common.ui.compose.components.animations

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

@Composable
fun ProgressAnimation(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    val introComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset("icons/loading_in.json"),
    )
    val introProgress = animateLottieCompositionAsState(
        composition = introComposition,
        iterations = 1,
    )
    // Reading isAtEnd during composition makes this recompose when the single intro iteration
    // completes, which switches both the drawn composition and the progress source.
    val introFinished = introProgress.isAtEnd

    val loopComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset("icons/loading_loop.json"),
    )
    // The loop stays paused until the intro ends, so it starts from its beginning rather than
    // having already advanced.
    val loopProgress = animateLottieCompositionAsState(
        composition = loopComposition,
        isPlaying = introFinished,
        iterations = LottieConstants.IterateForever,
    )

    // The key path "**" matches every layer, so one flat color filter recolors the whole
    // animation.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(color.toArgb()),
            keyPath = arrayOf("**"),
        ),
    )

    val composition = if (introFinished) loopComposition else introComposition

    // With Color.Unspecified no dynamic properties are passed and the asset's own colors show. The
    // fixed 75 dp size comes ahead of the caller's modifier in the chain.
    LottieAnimation(
        composition = composition,
        progress = {
            if (introFinished) {
                loopProgress.progress
            } else {
                introProgress.progress
            }
        },
        modifier = Modifier
            .size(75.dp)
            .then(modifier),
        dynamicProperties = if (color != Color.Unspecified) dynamicProperties else null,
    )
}

@Preview
@Composable
private fun ProgressAnimationPreview() {
    ProgressAnimation()
}
