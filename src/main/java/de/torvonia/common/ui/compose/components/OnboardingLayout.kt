/*
 * Builds a scrollable onboarding screen. A fixed-height header image sits behind a content sheet
 * that starts just below it, and a title bar with optional back, close and progress controls rides
 * at the top of that sheet. OnboardingLayout measures its own visible height and passes one
 * ScrollState to both helpers. OnboardingHeader uses the scroll offset to hold the image still on
 * screen, and StickyHeader uses it to keep the title bar from scrolling off once the image has
 * gone. Both turn the pixel offset into dp by reading it as dp and dividing by the screen density.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import de.torvonia.common.ui.compose.components.buttons.BackButton
import de.torvonia.common.ui.compose.components.buttons.CloseButton
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ScaffoldInsets
import resources.R

/**
 * Height of the image header; it also sets where the content sheet starts and how far the content
 * must scroll before the title bar sticks.
 */
private val HeaderHeight = 128.dp

@Composable
fun OnboardingLayout(
    title: String? = null,
    progress: Float? = null,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    scrollState: ScrollState = rememberScrollState(),
    scaffoldInsets: ScaffoldInsets = ScaffoldInsets(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Measured height of the whole layout in pixels
    val layoutHeight = remember { mutableStateOf(0) }
    val density = LocalDensity.current.density
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned {
                // Placed before verticalScroll in the chain, so this reports the visible height
                // rather than the full content height; on the first frame it is still 0, and the
                // sheet has no minimum height until this state update recomposes it.
                layoutHeight.value = it.size.height
            }
            .background(color = colorResource(id = R.color.background_color_green_background))
            .verticalScroll(scrollState)
    ) {
        OnboardingHeader(scrollState)
        // The sheet begins contentPadding above the header's bottom edge, so it overlaps the
        // image. Its minimum height equals the visible height (e.g. 2400 px at density 3 gives
        // 800.dp), so even short content can scroll by at least HeaderHeight minus contentPadding.
        Surface(
            modifier = Modifier
                .padding(top = HeaderHeight - AppTheme.dimensions.contentPadding)
                .heightIn(min = layoutHeight.value.dp / density)
                .fillMaxWidth(),
            color = AppTheme.colors.content.background,
        ) {
            // When the header is hidden, the green background is painted over the sheet's own
            // content colour.
            Column(
                modifier = Modifier
                    .addIf(scaffoldInsets.isHeaderHidden) {
                        background(color = colorResource(id = R.color.background_color_green_background))
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Comes first in the column, so with its offset and zIndex it can cover the
                // content that scrolls beneath it.
                StickyHeader(
                    title,
                    progress,
                    scaffoldInsets.isHeaderHidden,
                    onBack,
                    onClose,
                    scrollState,
                )
                Column(
                    modifier = Modifier
                        .addIf(scaffoldInsets.hasPadding) {
                            padding(AppTheme.dimensions.contentPadding)
                        }
                        .addIf(scaffoldInsets.isHeaderHidden) {
                            background(color = colorResource(id = R.color.background_color_green_background))
                        },
                ) {
                    content()
                }
            }
        }
    }
}

@Composable
private fun StickyHeader(
    title: String?,
    progress: Float?,
    hidden: Boolean = false,
    onBack: (() -> Unit)?,
    onClose: (() -> Unit)?,
    scrollState: ScrollState,
) {
    // With the header hidden, nothing is composed here, so the content column starts right at the
    // top of the sheet.
    if (!hidden) {
        // Example of the offset: at density 3, a scroll value of 300 px is 100.dp, and 100.dp
        // minus 128.dp gives -28.dp, clamped to 0. At 600 px it is 72.dp, which moves the bar down
        // by as much as the extra scrolling moves it up. zIndex(1f) draws it above the sibling
        // content column it then overlaps.
        Surface(
            color = colorResource(id = R.color.background_color_green_background),
            // Keeps the header pinned once the image header has scrolled out of view
            modifier = Modifier
                .offset(
                    y = (scrollState.value.dp / LocalDensity.current.density - HeaderHeight)
                        .coerceAtLeast(0.dp)
                )
                .zIndex(1f)
                .fillMaxWidth(),
        ) {
            Surface(
                modifier = Modifier.padding(top = AppTheme.dimensions.headerTopPadding),
                color = AppTheme.colors.content.background,
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            ) {
                Column {
                    // navigationIcon is null when onBack is null, so no icon slot is reserved.
                    TopAppBar(
                        title = {
                            Text(text = title ?: "")
                        },
                        modifier = Modifier.padding(start = AppTheme.dimensions.appBarStartPadding),
                        navigationIcon = if (onBack != null) {
                            { BackButton(onBack) }
                        } else {
                            null
                        },
                        actions = {
                            if (onClose != null) {
                                CloseButton(onClick = onClose)
                            }
                        },
                        backgroundColor = Color.Transparent,
                        elevation = 0.dp,
                    )
                    // The bar is left out entirely when progress is null, rather than shown empty.
                    if (progress != null) {
                        LinearProgressIndicator(
                            progress = progress,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AppTheme.dimensions.progressIndicatorHeight),
                            color = AppTheme.colors.content.accent,
                            backgroundColor = AppTheme.colors.neutral.light,
                        )
                    }
                    // An empty title still gets the divider, since only null skips it.
                    if (title != null) { // Draw line below header if defined
                        DefaultDivider(startPadding = 0.dp, endPadding = 0.dp)
                    }
                }
            }
        }
    }
}

@Composable
private fun OnboardingHeader(scrollState: ScrollState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(HeaderHeight),
        contentAlignment = Alignment.Center,
    ) {
        // The top padding equals the scroll offset in dp, so the image moves down inside the box
        // as far as the content scrolls up and stays still on screen; e.g. 300 px at density 3
        // adds 100.dp. With an unbounded width, the image is measured at its own width and
        // centred, even if it is wider than the screen.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.img_aok_header),
            contentDescription = null,
            modifier = Modifier
                .wrapContentWidth(unbounded = true)
                .padding(top = scrollState.value.dp / LocalDensity.current.density),
        )
    }
}
