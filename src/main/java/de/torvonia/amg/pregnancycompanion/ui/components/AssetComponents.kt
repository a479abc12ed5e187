/*
 * Renders timeline assets. An animation asset's name is mapped to a raw Lottie resource, picking
 * the dark variant when the system is in dark theme, and that resource is played in an endless
 * loop at the asset's aspect ratio. The asset-based TimelineAnimation delegates to the
 * resource-based overload only when a resource was found, so an unknown name draws nothing and
 * takes no space. Icon assets resolve to vector images by name.
 */
package de.torvonia.amg.pregnancycompanion.ui.components

import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalInspectionMode

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import app.timeline2.TimelineAsset
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.getIconByName
import de.torvonia.amg.pregnancycompanion.R

@Composable
fun TimelineAnimation(
    @RawRes animationRes: Int,
    aspectRatio: Float,
    modifier: Modifier = Modifier
) {
    // Check if LocalInspectionMode is true (i.e., when running in Preview)
    val inInspectionMode = LocalInspectionMode.current

    // In previews the Lottie loading is skipped, and a faint red box of the same shape stands in
    // for the animation.
    if (inInspectionMode) {
        // Rendering a tinted placeholder that works in preview
        Box(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1f / aspectRatio)
                .background(Color.Red.copy(alpha = 0.1f))
        )
    } else {
        // Rendering the Lottie animation
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(animationRes)
        )
        // The composition loads asynchronously, so both the progress and the drawing follow it
        // once it is available.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever
        )

        // The modifier uses 1f / aspectRatio, so the asset's ratio is read as height over width:
        // 0.5 gives a ratio of 2, making the view twice as wide as it is tall.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier
                .aspectRatio(1f / aspectRatio)
        )
    }
}

/**
 * Composable for rendering animation timeline assets.
 */
@Composable
fun TimelineAnimation(
    asset: TimelineAsset.Animation,
    modifier: Modifier = Modifier
) {
    // Resolve the animation resource by asset name
    val animationRes = getAnimationResource(asset)
    // A null resource skips rendering entirely.
    if (animationRes != null) {
        TimelineAnimation(
            animationRes = animationRes,
            aspectRatio = asset.aspectRatio,
            modifier = modifier
        )
    }


}

/**
 * Helper function to resolve the raw animation resource by asset name, using the dark variant in dark theme.
 */
@Composable
fun getAnimationResource(asset: TimelineAsset.Animation): Int? {
    val isDarkTheme = isSystemInDarkTheme()

    // Every name must appear in both tables. A name added to only one resolves to null in the
    // other theme, and the asset then vanishes in that theme.
    val lightResource = when (asset.name) {
        "anim_timeline_geburt" -> R.raw.anim_timeline_geburt
        "anim_timeline_trimester2" -> R.raw.anim_timeline_trimester2
        "anim_timeline_trimester3" -> R.raw.anim_timeline_trimester3
        "anim_timeline_bergfest" -> R.raw.anim_timeline_bergfest
        "anim_timeline_kette" -> R.raw.anim_timeline_kette
        else -> null
    }
    
    val darkResource = when (asset.name) {
        "anim_timeline_geburt" -> R.raw.anim_timeline_geburt_dark
        "anim_timeline_trimester2" -> R.raw.anim_timeline_trimester2_dark
        "anim_timeline_trimester3" -> R.raw.anim_timeline_trimester3_dark
        "anim_timeline_bergfest" -> R.raw.anim_timeline_bergfest_dark
        "anim_timeline_kette" -> R.raw.anim_timeline_kette_dark
        else -> null
    }

    // The choice follows the system dark-mode setting, not an app-level theme.
    return if (isDarkTheme) darkResource else lightResource
}

/**
 * Helper function to resolve an icon asset to its vector image by name.
 */
@Composable
fun getIconAsset(iconAsset: TimelineAsset.Icon?): ImageVector? {
    // A missing icon asset yields null.
    return if (iconAsset != null) {
        AppIcons.getIconByName(iconAsset.name)
    } else null
}
