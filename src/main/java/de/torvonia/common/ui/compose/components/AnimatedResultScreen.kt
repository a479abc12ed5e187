/*
 * Shows a result screen for a list of ResultData states as a scrolling column: overlapping header
 * texts, an animation, and state-specific buttons. The header draws every item's title and
 * optional subtitle in the same place and fades in only the one whose id matches an internal
 * animation state. That state starts at activeStateId and is advanced by AnimationSequence's
 * callback, which maps the animation name it reports back to an item. The bottom buttons read
 * activeStateId directly, so they switch as soon as the caller changes it, not after the
 * animation.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.AnimationSequence

@Composable
fun AnimatedResultScreen(
    resultDataList: @Composable () -> List<ResultData>,
    activeStateId: String,
    width: Dp = 320.dp,
    backgroundColor: Color,
    spacing: Dp,
    onAnimationFinished: (() -> Unit)? = {},
) {
    // The list must not be empty, since both fallbacks below call first(), which throws on an
    // empty list.
    val items = resultDataList()
    // An unknown activeStateId falls back to the first item, so the animation starts from item one
    // instead of failing.
    val currentItem = items.find { singleItem -> singleItem.id == activeStateId } ?: items.first()

    val transitionDuration = 800
    val transitionDelay = 400
    // Each fade waits 400 ms and then runs for 800 ms, so outgoing and incoming texts crossfade
    // and finish 1200 ms after the state changes.
    val animationSpec = tween<Float>(transitionDuration, transitionDelay)
    // Remembered without a key, so it survives recompositions; after the first composition only
    // the callback below changes it, and a later activeStateId is not copied in.
    val animationStateId = remember { mutableStateOf(activeStateId) }
    Column(
        modifier =
            Modifier
                .fillMaxSize(1f)
                .verticalScroll(rememberScrollState()),
    ) {
        // Header
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(AppTheme.dimens.spaceXS),
        ) {
            // Texts of all items overlap; only the one of the current animation state is visible
            items.forEach { singleItem ->
                Column(
                    modifier =
                        Modifier
                            .alpha(
                                alpha =
                                    animateFloatAsState(
                                        targetValue = if (singleItem.id == animationStateId.value) 1f else 0f,
                                        animationSpec = animationSpec,
                                    ).value,
                            ),
                ) {
                    Texts.caption1.TextAnnotated(
                        singleItem.title,
                    )
                    // Placed even without a subtitle, so every header block keeps the same gap
                    // below its title.
                    Spacers.verticalSpacer16dp()
                    if (singleItem.subTitle != null) {
                        Texts.body1.TextAnnotated(
                            singleItem.subTitle,
                        )
                    }
                }
            }
        }

        // Top-Content
        Box(
            modifier = Modifier.width(width),
        ) {
            // Drawn first in the Box, so it sits behind the animation and extends the header
            // background by spacing into the animation area.
            Spacer(
                modifier =
                    Modifier
                        .background(backgroundColor)
                        .fillMaxWidth()
                        .height(spacing),
            )

            AnimationSequence(
                Modifier
                    .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true)
                    .width(width),
                items.map { it.animation },
                currentItem.animation,
                currentItem.contentDescription,
            ) { animation: String ->
                val nextItem = items.find { singleItem -> singleItem.animation == animation } ?: items.first()
                // Setting the id retargets every header alpha: with items a and b, a report of b's
                // animation fades a's text to 0 and b's to 1. If no item uses the reported
                // animation, the first item is chosen.
                animationStateId.value = nextItem.id
                // Passing null for onAnimationFinished turns this notification off; it runs after
                // the header target is set.
                onAnimationFinished?.invoke()
            }
        }

        // Middle-Content
        Spacers.columnWeightSpacer(this)

        // Bottom-Content
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.spaceXS),
            contentAlignment = Alignment.Center,
        ) {
            // Every item is checked against the same activeStateId, so if several items carry text
            // for that state, all their buttons appear in list order.
            items.forEach { singleItem ->
                Column {
                    // Only the literal ids "send_loading", "send_success" and "send_failed"
                    // produce buttons; any other id leaves this area empty.
                    if (singleItem.loadingBorderlessButtonText != null && activeStateId == "send_loading") {
                        Buttons.tertiary.Button(
                            singleItem.loadingBorderlessButtonText,
                        ) { singleItem.onLoadingBorderlessButtonClick?.invoke() }
                    }

                    if (singleItem.successPrimaryButtonText != null && activeStateId == "send_success") {
                        Buttons.primary.Button(
                            singleItem.successPrimaryButtonText,
                        ) { singleItem.onSuccessPrimaryButtonClick?.invoke() }
                    }

                    if (singleItem.successSecondaryButtonText != null && activeStateId == "send_success") {
                        // With "send_success" and both texts set, the order is primary, 16 dp gap,
                        // secondary; a lone secondary button gets no gap.
                        if (singleItem.successPrimaryButtonText != null) Spacers.verticalSpacer16dp()
                        Buttons.secondary.Button(
                            singleItem.successSecondaryButtonText,
                        ) { singleItem.onSuccessSecondaryButtonClick?.invoke() }
                    }

                    if (singleItem.failedPrimaryButtonText != null && activeStateId == "send_failed") {
                        Buttons.primary.Button(
                            singleItem.failedPrimaryButtonText,
                        ) { singleItem.onFailedPrimaryButtonClick?.invoke() }
                    }
                }
            }
        }
    }
}
