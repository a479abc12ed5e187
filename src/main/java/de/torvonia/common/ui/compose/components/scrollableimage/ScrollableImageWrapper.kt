/*
 * Builds a full-size, vertically scrolling column whose top is a full-width header on a solid
 * background color, with the caller's content placed below it. One variant's header is a Lottie
 * animation loaded from a raw resource and looped; the other's is a static vector image. Both
 * headers are pulled up by the theme's large spacing and padded back by the same amount, and both
 * hand the toolbar and header color to animateToolbarBackground. Each call remembers its own
 * scroll state, so scroll position is kept across recompositions but not shared between the two
 * wrappers.
 */
package de.torvonia.common.ui.compose.components.scrollableimage

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.animateToolbarBackground
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Scroll is applied before padding, so the padding sits inside the scrolling area and moves with
 * the content instead of staying fixed.
 */
@Composable
fun ScrollableImageAnimationWrapper(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    toolbar: Toolbar,
    backgroundColor: Color,
    @DrawableRes resId: Int,
    weight: Float,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
    ) {
        val spacing = AppTheme.ThemeTokens.spacing.large
        Column(
            // Shifted up by the spacing and padded back, so the background also covers the area above
            modifier = Modifier
                .offset(y = -spacing)
                .background(backgroundColor)
                .padding(top = spacing)
                .animateToolbarBackground(toolbar, backgroundColor)
                .fillMaxWidth()
        ) {
            var isPlaying by remember {
                mutableStateOf(true)
            }
            val speed by remember {
                mutableStateOf(1f)
            }
            val composition by rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(resId)
            )
            // Loops forever while isPlaying is true; restartOnPlay false means that turning
            // playback back on resumes from the current progress instead of jumping to the start.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                isPlaying = isPlaying,
                speed = speed,
                iterations = LottieConstants.IterateForever,
                restartOnPlay = false
            )
            // The ratio is 1 / weight, so weight 0.5 gives ratio 2 and a 360dp wide header becomes
            // 180dp tall. A negative weight gives a negative ratio, which aspectRatio rejects.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                // Height is the width multiplied by weight
                modifier = Modifier.aspectRatio(1f / weight, false)
            )
        }
        // Content comes after the header in the same scrolling column, so both scroll together;
        // the ColumnScope receiver lets it use column modifiers.
        content()
    }
}

/**
 * Static variant: the vector sets the header size, with no weight-based aspect ratio.
 */
@Composable
fun ScrollableImageWrapper(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    toolbar: Toolbar,
    backgroundColor: Color,
    illustration: ImageVector,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
    ) {
        val spacing = AppTheme.ThemeTokens.spacing.large
        Image(
            imageVector = illustration,
            contentDescription = null,
            // Shifted up by the spacing and padded back, so the background also covers the area above
            modifier = Modifier
                .offset(y = -spacing)
                .background(backgroundColor)
                .padding(top = spacing)
                .animateToolbarBackground(toolbar, backgroundColor)
                .fillMaxWidth(),
            contentScale = ContentScale.FillHeight
        )
        content()
    }
}
