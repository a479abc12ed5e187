/*
 * Shows a paged tutorial, one page per TutorialSliderState, each page a headline above a looping
 * Lottie animation, with a skip button on top and a bar with page indicator and navigation below.
 * invoke owns the pager state and copies its current page into currentPage, from which isLastPage
 * is derived. That flag hides the skip button, shows the opt-out checkbox and swaps the next
 * button for the last state's primary button. In tooling previews a static image replaces the
 * animation, and the skip button and checkbox stay visible on every page.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.buttons.LabelCheckBox
import de.torvonia.common.ui.compose.modifiers.contentDescription
import kotlinx.coroutines.launch
import resources.R

/**
 * Renders the demo content twice in the preview pane, once with default settings and once at 1.5
 * times font scale, so text wrapping can be checked at large sizes.
 */
@Composable
@Preview(
    name = "Default",
)
@Preview(
    name = "Large Font Size",
    fontScale = 1.5f,
)
fun TutorialSliderPreview() {
    AppTheme(
        content = TutorialSliderSingletons.SliderDemoContent,
    )
}

// Builds a text drawn entirely in the given color
internal fun coloredAnnotatedString(
    color: Color,
    text: String,
): AnnotatedString =
    buildAnnotatedString {
        withStyle(SpanStyle(color = color)) {
            append(text)
        }
    }

/**
 * Callers draw the slider with TutorialSlider(states, backgroundColor) through the invoke
 * operator; every other member is a private building block of that call.
 */
object TutorialSlider {

    /**
     * Fills the strip with backgroundColor and keeps the illustration square, with the width fixed
     * first and the height following from it.
     */
    @Composable
    private fun Animation(animation: String, backgroundColor: Color) {
        val modifier = Modifier
            .background(backgroundColor)

        if (LocalInspectionMode.current) {
            // Static image instead of the Lottie animation in inspection mode
            Row(modifier = modifier) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.img_tutorial_preview),
                    contentDescription = null,
                    modifier = Modifier.aspectRatio(1f, false)
                )
            }
        } else {
            Row(modifier = modifier) {
                var isPlaying by remember { mutableStateOf(true) }
                var speed by remember { mutableStateOf(1f) }
                // animation is an asset path; the composition loads asynchronously and stays null
                // until loading finishes, so the first frames can show no image.
                val composition by rememberLottieComposition(LottieCompositionSpec.Asset((animation)))
                // iterations = Int.MAX_VALUE keeps the animation looping for as long as it is
                // shown, and restartOnPlay = false makes a resume continue from the current
                // progress instead of frame zero.
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    isPlaying = isPlaying,
                    restartOnPlay = false,
                    iterations = Int.MAX_VALUE,
                    speed = speed
                )
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.aspectRatio(1f, false),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }

    /**
     * Lays out the page indicator at the start and, at the end, either a next button or the last
     * state's primary button, chosen by the caller's isLastPage.
     */
    @Composable
    @OptIn(ExperimentalPagerApi::class)
    private fun BottomNavigation(
        states: List<TutorialSliderState>,
        pagerState: PagerState,
        isLastPage: Boolean
    ) {
        // animateScrollToPage suspends, so clicks launch it in this scope, which is cancelled when
        // the bar leaves composition.
        val scope = rememberCoroutineScope()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background.primary)
                .padding(horizontal = AppTheme.spacing.large)
                .padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.large),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description gets the 1-based page number and the page count, e.g. 2 and 3 on the
            // middle page of three.
            PagerIndicator(
                pagerState = pagerState,
                modifier = Modifier.contentDescription(
                    stringResource(
                        R.string.accessibility_pagination,
                        pagerState.currentPage + 1,
                        pagerState.pageCount
                    )
                ),
                selectedColor = AppTheme.colors.brand.primary,
                unselectedColor = AppTheme.colors.text.tertiary,
            )
            Box {
                if (!isLastPage) {
                    IconButton(
                        onClick = {
                            scope.launch {
                                // Moves one page forward with animation; this button only exists
                                // while isLastPage is false, so the target normally stays within
                                // the page count.
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        },
                        modifier = Modifier
                            .background(AppTheme.colors.button.primary, MaterialTheme.shapes.small)
                            .sizeIn(
                                minWidth = AppTheme.spacing.minTouchTarget,
                                minHeight = AppTheme.spacing.minTouchTarget
                            ),
                        content = TutorialSliderSingletons.NextIconLambda
                    )
                } else {
                    // Text and action come from the last state, not the current page; a null text
                    // shows an empty label and a null callback makes the click do nothing.
                    Buttons.primary.Button(
                        text = states.last().primaryButtonText ?: "",
                        modifier = Modifier.fillMaxWidth(0.5f),
                        onClick = { states.last().onPrimaryButtonClick?.invoke() }
                    )
                }
            }
        }
    }

    @Composable
    private fun CheckBox(onCheckedChange: (Boolean) -> Unit) {
        // The checked state is saved through the caller's saveable state holder. Although it is shown
        // only on the last page, swiping away and back keeps the value last passed to
        // onCheckedChange.
        var checked by rememberSaveable { mutableStateOf(false) }

        // checked is set before the callback runs, so the box shows the tap even when the callback
        // does nothing.
        LabelCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background.primary)
                .padding(horizontal = AppTheme.spacing.extraLarge, vertical = AppTheme.spacing.small),
            text = stringResource(R.string.scanner_tutorial_do_not_show_again),
            checked = checked,
            onCheckedChange = {
                checked = it
                onCheckedChange(it)
            }
        )
    }

    /**
     * Stacks title above subtitle with a spacer between them on a band of the page's background
     * color, using the theme's primary and secondary text colors.
     */
    @Composable
    private fun Headline(title: AnnotatedString, subTitle: AnnotatedString, color: Color) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color)
                .padding(horizontal = AppTheme.spacing.large)
        ) {
            Texts.button.TextAnnotated(
                text = title,
                color = AppTheme.colors.text.primary,
            )
            Spacers.verticalSpacer8dp()
            Texts.caption2.TextAnnotated(
                text = subTitle,
                color = AppTheme.colors.text.secondary,
            )
        }
    }

    /**
     * An invisible button is faded to alpha 0 instead of removed, so the row keeps its height and
     * the pager below does not jump on the last page; taps on it are then ignored.
     */
    @Composable
    private fun SkipButton(text: String, color: Color, visible: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color)
                .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.extraSmall),
            horizontalArrangement = Arrangement.End
        ) {
            Buttons.secondary.Button(
                text = text,
                modifier = Modifier.alpha(if (visible) 1f else 0f),
                onClick = { if (visible) onClick() }
            )
        }
    }

    /**
     * states must not be empty: currentPage starts at 0 and indexes states directly, and the
     * bottom bar calls states.last().
     */
    @Composable
    @OptIn(ExperimentalPagerApi::class)
    operator fun invoke(
        states: List<TutorialSliderState>,
        backgroundColor: Color
    ) {
        val pagerState = rememberPagerState()
        // Held here because CheckBox leaves composition whenever isLastPage turns false; this
        // holder keeps its saved value for the next time it appears.
        val checkBoxStateHolder = rememberSaveableStateHolder()
        var currentPage by remember { mutableStateOf(0) }
        // With three states, pages 0 and 1 give false and page 2 gives true (2 >= 3 - 1); with a
        // single state the first page is already the last.
        val isLastPage by remember { derivedStateOf { currentPage >= states.size - 1 } }

        AppTheme {
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives this column all height left over by the checkbox and bottom
                // bar, and it scrolls when a page is taller than that.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .background(AppTheme.colors.background.primary)
                ) {
                    // Text and action follow the current page; a null text gives an empty label
                    // and a null action a no-op.
                    SkipButton(
                        text = states[currentPage].skipButtonText ?: "",
                        color = backgroundColor,
                        visible = LocalInspectionMode.current || !isLastPage,
                        onClick = states[currentPage].onSkipButtonClick ?: {}
                    )
                    // The pager may compose more than one page; every page lambda writes
                    // pagerState.currentPage rather than its own page index, so currentPage
                    // follows the pager, not the page composed last.
                    HorizontalPager(
                        count = states.size,
                        state = pagerState,
                        verticalAlignment = Alignment.Top
                    ) { page ->
                        currentPage = pagerState.currentPage
                        Column {
                            Headline(states[page].title, states[page].subTitle, backgroundColor)
                            Animation(states[page].animation, backgroundColor)
                        }
                    }
                }
                // Placed outside the scrolling column, so when the checkbox appears the scrolling
                // area above it gets shorter.
                if (LocalInspectionMode.current || isLastPage) {
                    checkBoxStateHolder.SaveableStateProvider("checkBox") {
                        CheckBox(states[currentPage].onCheckboxClick ?: {})
                    }
                }
                BottomNavigation(states, pagerState, isLastPage)
            }
        }
    }
}
