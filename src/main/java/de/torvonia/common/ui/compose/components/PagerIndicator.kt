/*
 * Draws page position as a row of dots with a pill that slides and stretches between them as the
 * pager scrolls, and alternatively as a zero-padded "current / total" badge. PagerIndicator reads
 * the pager's current page and offset inside drawBehind, so the pill moves smoothly with the
 * swipe. PaginationNumber gets its numbers from the caller and gives screen readers a single
 * description.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import de.torvonia.common.ui.compose.theme.AppTheme
import resources.R
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    selectedColor: Color = AppTheme.colors.primary.main,
    unselectedColor: Color = AppTheme.colors.primary.light,
    dotSize: Dp = AppTheme.dimensions.small,
    spacing: Dp = AppTheme.dimensions.small,
) {
    // A count of at least 1 keeps the width below non-negative; with zero pages, one dot is still
    // drawn.
    val pageCount: Int = pagerState.pageCount.coerceAtLeast(1)
    // The width fits every dot plus the gaps between them, e.g. 3 pages, 8dp dots and 8dp spacing
    // give 3*8 + 2*8 = 40dp.
    val indicatorModifier =
        modifier
            .height(dotSize)
            .width(pageCount * dotSize + (pageCount - 1) * spacing)

    Spacer(
        modifier = indicatorModifier.drawBehind {
            // Converted inside the draw scope, which supplies the density that toPx needs.
            val dotSizePx = dotSize.toPx()
            val spacingPx = spacing.toPx()
            // Maps a (fractional) page index to the horizontal center of its dot.
            val indicatorDimension: (Float) -> Float = { index ->
                dotSizePx / 2 + (dotSizePx + spacingPx) * index
            }

            // Draws a circle at each page indicator.
            for (page: Int in 0 until pageCount) {
                // No radius is given, so the default of half the smaller side applies, which is
                // dotSize / 2 because the height is dotSize.
                drawCircle(
                    color = unselectedColor,
                    center = Offset(indicatorDimension(page.toFloat()), dotSizePx / 2),
                )
            }

            // The highlight stretches towards the next page during the first half of a swipe
            // and shrinks onto it during the second half.
            val currentPage =
                pagerState.currentPage + pagerState.currentPageOffset
            // At position 2.25 the fraction is 0.25 and 2*0.25 - 1 = -0.5, so the start stays at
            // 2; at 2.75 the term is 0.5 and the start moves to 2.5.
            val rectStart = floor(currentPage).let {
                it + max(0.0f, 2 * (currentPage - floor(currentPage)) - 1.0f)
            }
            // At 2.25, ceil gives 3 and min(0, -0.5) gives 2.5; at 2.75 the term is positive, so
            // the end stays at 3.
            val rectEnd = ceil(currentPage).let {
                val result = it + min(
                    0.0f,
                    2 * (currentPage - floor(currentPage)) - 1.0f,
                )
                // At an exact page such as 2.0, ceil gives 2 and the term is -1, so the end would
                // be 1; clamping to the start keeps the pill on page 2.
                result.coerceAtLeast(rectStart)
            }

            // The pill runs from the left edge of the start dot to the right edge of the end dot,
            // so it covers exactly one dot when start equals end.
            drawRoundRect(
                color = selectedColor,
                topLeft = Offset(
                    indicatorDimension(rectStart) - dotSizePx / 2f,
                    0f,
                ),
                size = Size(
                    indicatorDimension(rectEnd) - indicatorDimension(rectStart) + dotSizePx,
                    dotSizePx,
                ),
                cornerRadius = CornerRadius(dotSizePx),
            )
        },
    )
}

@Composable
fun PaginationNumber(
    currentPage: Int,
    pageCount: Int,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.secondary.light,
    shape: Shape = RoundedCornerShape(AppTheme.dimensions.extraSmall),
) {
    val textColor = AppTheme.colors.primary.main
    // The whole badge is read as this one formatted string; clearAndSetSemantics hides the three
    // separate texts below.
    val a11y = stringResource(R.string.accessibility_pagination, currentPage, pageCount)
    Row(
        modifier
            .clip(shape)
            .background(color)
            .clearAndSetSemantics {
                contentDescription = a11y
            }
            .padding(start = 11.dp, top = 2.5.dp, bottom = 4.dp, end = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.extraSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Numbers are padded to two digits, e.g. page 3 of 12 shows "03 / 12"; 100 stays "100".
        Texts.label.TextString(currentPage.toString().padStart(2, '0'), color = textColor)
        Texts.label.TextString("/", color = textColor)
        Texts.label.TextString(pageCount.toString().padStart(2, '0'), color = textColor)
    }
}
