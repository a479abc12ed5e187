/*
 * Draws grey placeholder shapes that stand in for content while it loads, with a white diagonal
 * shimmer on top. SkeletonCard and SkeletonColumn apply skeletonAnimation, which draws the
 * shimmer. SkeletonPlaceholder gives a plain block, and its Texts variant gives a block the size
 * of a given text. The shimmer redraws on every frame because its draw block reads the time state
 * that currentTimeState renews each frame. The band's position comes from the wall clock, so every
 * shimmer on screen moves in step.
 */
package de.torvonia.common.ui.compose.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.theme.AppTheme
import kotlin.math.roundToInt
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.animation.core.withInfiniteAnimationFrameMillis

/** Creates an animated skeleton card placeholder. */
@Composable
fun SkeletonCard(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(AppTheme.spacing.medium),
    color: Color = AppTheme.colors.surface.skeleton,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // skeletonAnimation comes after padding, so the band is drawn only within the area inside the
    // padding. The clip and the background still cover the whole card.
    Column(
        modifier =
            modifier
                .clip(AokCardDefaults.shape)
                .background(color)
                .padding(padding)
                .skeletonAnimation(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

/** Column whose content is overlaid by an animated skeleton of the content's measured width. */
@Composable
fun SkeletonColumn(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit = {}) {
    val density = LocalDensity.current
    // This starts at 0.dp, so on the first frame the skeleton has no width. It takes the content's
    // width only once the Column has been positioned and a recomposition has run.
    val maxWidth = remember { mutableStateOf(0.dp) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
        // The Column is measured on its own, and its real width is written into maxWidth. The
        // Spacer below reads that width.
        Column(
            modifier =
                Modifier.onGloballyPositioned { coordinates ->
                    maxWidth.setWidthDp(with(density) { coordinates.size.width.toDp().value })
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content,
        )
        // Because it is declared after the Column, the Spacer draws on top of the content and
        // hides it behind the shimmer.
        Spacer(
            modifier =
                Modifier
                    .clip(RectangleShape)
                    .fillMaxHeight()
                    .width(maxWidth.getWidthDp().dp)
                    .skeletonAnimation(),
        )
    }
}

/**
 * This turns the Dp into its raw Float and back again. The value stays in dp units throughout,
 * with no pixel conversion.
 */
private fun MutableState<Dp>.getWidthDp(): Float = value.value

private fun MutableState<Dp>.setWidthDp(widthDp: Float) {
    value = widthDp.dp
}

/** Filled placeholder block with rounded corners. */
@Composable
fun SkeletonPlaceholder(
    cornerRadius: Dp = 4.dp,
    width: Dp = AppTheme.spacing.medium,
    startPadding: Dp = 0.dp,
    height: Float = 0f,
) {
    // The background is drawn before the start padding, so it fills the full width. height is a
    // fraction of the maximum height the parent allows.
    Spacer(
        modifier =
            Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .width(width)
                .background(AppTheme.colors.background.skeleton)
                .padding(start = startPadding)
                .fillMaxHeight(height),
    )
}

/** Renders [text] transparently on a rounded, filled background so it takes the size of the text. */
@Composable
fun Texts.SkeletonPlaceholder(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.background.skeleton,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
    cornerRadius: Int = 25,
) {
    // Because the text colour is transparent, only the rounded background shows, sized to how the
    // text would lay out. CornerSize with an Int is a percentage of the smaller side: with the
    // default 25, a 20dp tall block gets 5dp corners.
    TextString(
        text = text,
        modifier = modifier.clip(RoundedCornerShape(CornerSize(cornerRadius))).background(color),
        color = Color.Transparent,
        fontSize = fontSize,
        fontWeight = fontStyle,
        textAlign = textAlign,
        maxLines = maxLines,
    )
}

/** Draws a diagonal white band that repeatedly sweeps across the element and fades out. */
fun Modifier.skeletonAnimation(): Modifier =
    composed {
        // density is pixels per dp. The band sizes below are therefore in pixels, e.g. 48 * 2 =
        // 96px at density 2.
        val screenDp = LocalDensity.current.density
        val durationMillis = 1_000
        val defaultWidth = 48 * screenDp
        val defaultHeight = 72 * screenDp
        val defaultStartAlpha = 100
        val defaultEndAlpha = 0
        // composed gives each modified element its own remembered time state.
        val time = currentTimeState()

        drawBehind {
            // Reading the state makes the drawing repeat whenever the time changes.
            time.value

            val now = System.currentTimeMillis()
            // This cycles from 0 up to just under 1 once per second. Example: a wall clock ending
            // in 250 ms gives 0.25.
            val progress = (now % durationMillis) / durationMillis.toFloat()
            val canvasSize = size
            val diagonalSum = canvasSize.width + canvasSize.height
            // The band travels far enough to enter fully before the canvas and leave fully after
            // it.
            val bandLength = diagonalSum + defaultWidth + defaultHeight

            // Example: a 200×100 px canvas at density 2 gives bandLength 540. At progress 0.5 this
            // offset is 270 − 96 = 174.
            val startOffset = bandLength * progress - defaultWidth
            // The line runs from upper right to lower left, with a vertical span of three times
            // the smaller side, so it crosses the whole element. In the example above, start is
            // (274, −150) and end is (74, 150).
            val start =
                Offset(
                    x = startOffset + canvasSize.minDimension,
                    y = -canvasSize.minDimension * 1.5f,
                )
            val end =
                Offset(
                    x = startOffset - canvasSize.minDimension,
                    y = canvasSize.minDimension * 1.5f,
                )

            val alphaRange = defaultEndAlpha - defaultStartAlpha
            // The alpha eases from 100 down to 0 along a square curve, e.g. 75 at progress 0.5.
            val shimmerAlpha =
                (defaultStartAlpha + alphaRange * progress * progress).roundToInt().coerceIn(0, 255)
            // The stroke widens linearly from 48dp to 72dp in pixels, e.g. 120px at progress 0.5
            // and density 2.
            val strokeWidthPx = (defaultHeight - defaultWidth) * progress + defaultWidth

            drawLine(
                color = Color(255, 255, 255, shimmerAlpha),
                start = start,
                end = end,
                strokeWidth = strokeWidthPx,
            )
        }
    }

/**
 * The frame time, renewed on every frame while composed, so whoever reads it is redrawn continuously.
 * The frames are asked for as an infinite animation's, so a host that stops infinite animations
 * (a UI test) stops this one too.
 */
@Composable
private fun currentTimeState(): State<Long> {
    val time = remember { mutableLongStateOf(0L) }
    // The Unit key starts the loop once. It runs until the caller leaves composition, which
    // cancels the coroutine.
    LaunchedEffect(Unit) {
        while (true) {
            // This suspends until the next frame and stores that frame's time in milliseconds. The
            // changing value is what invalidates the readers.
            withInfiniteAnimationFrameMillis { time.longValue = it }
        }
    }
    return time
}
