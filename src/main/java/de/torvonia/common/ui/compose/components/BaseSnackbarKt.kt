/*
 * Shows the snackbar held by a BaseSnackbarHostState as an animated card with an optional icon, a
 * message and an optional action button. Each new SnackbarData instance starts a timed cycle: the
 * card fades and scales in, is announced for accessibility, stays for its duration, then animates
 * out, and calls dismiss on the data once it leaves composition. A shared multiline flag, set from
 * the text layout and from the button's measured width, decides whether the action sits beside the
 * message or below it.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.onGloballyPositioned
import de.torvonia.common.ui.compose.components.buttons.Buttons
import androidx.compose.material.Card
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposeAccessibilityHelper
import kotlinx.coroutines.delay

@Composable
fun BaseSnackbarHost(
    state: BaseSnackbarHostState
) {
    val data = state.currentSnackbarData
    data?.let {
        val accessibilityHelper = ComposeAccessibilityHelper()
        val style = data.style


        // Keyed on the data instance, so a new snackbar starts hidden and animates in again
        // instead of reusing the previous visible value.
        val visible = remember(it) { mutableStateOf(false) }

        // This runs once per data instance, and a change of data cancels the pending delay.
        // Setting the flag to false after duration.ms starts the exit animation rather than
        // removing the card at once.
        LaunchedEffect(it) {
            visible.value = true
            accessibilityHelper.announce(it.message)
            delay(it.duration.ms)
            visible.value = false
        }


        // A transform origin of (0.5, 1.5) lies half a card height below the bottom edge, so the
        // 0.95 scale draws the card slightly downward as it shrinks.
        androidx.compose.animation.AnimatedVisibility(
            visible = visible.value,
            enter = fadeIn(initialAlpha = 0.0f) + scaleIn(
                initialScale = 0.95f,
                transformOrigin = TransformOrigin(0.5f, 1.5f)),
            exit = fadeOut(targetAlpha = 0.0f) + scaleOut(
                targetScale = 0.95f,
                transformOrigin = TransformOrigin(0.5f, 1.5f))) {
            // This flag is only ever set to true, so a card that becomes multiline stays that way
            // until the content is recreated for the next snackbar.
            val multiline = remember { mutableStateOf(false) }

            // AnimatedVisibility drops the content only after the exit animation ends, so dismiss
            // is reported once the card is off screen.
            DisposableEffect(Unit) {
                onDispose {
                    data.dismiss()
                }
            }

            Card(
                modifier = Modifier
                    .padding(AppTheme.ThemeTokens.spacingMedium)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(AppTheme.ThemeTokens.cornerRadius),
                backgroundColor = style.background,
                elevation = AppTheme.ThemeTokens.cornerRadius,
            ) {
                Column(horizontalAlignment = Alignment.End) {
                Row(modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = if(multiline.value) Alignment.Top else Alignment.CenterVertically,
            ) {
                it.icon?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = AppTheme.ThemeTokens.spacingMedium)
                            .padding(vertical = AppTheme.ThemeTokens.spacingExtraSmall),
                        tint = style.textColor
                    )
                }
                Texts.body1.Text(text = it.message,
                    color = style.textColor,
                    modifier = Modifier.weight(1f)
                        .padding(
                            horizontal = AppTheme.ThemeTokens.spacingMedium,
                            vertical = AppTheme.ThemeTokens.spacingExtraSmall),
                    onTextLayout = {
                        // More than two lines of text moves the action below the message
                        if(it.lineCount > 2) {
                            multiline.value = true
                        }
                    }
                )

                // Only one of these two calls draws the action. Setting multiline recomposes the
                // card and moves the button from the row to the column below it.
                if(!multiline.value) BaseSnackbarActionLabel(data, style, multiline)
            }
                if(multiline.value) BaseSnackbarActionLabel(data, style, multiline)
                }
            }
        }
    }
}

@Composable
private fun BaseSnackbarActionLabel(data: SnackbarData?, colors: SnackbarStyle, multiline: MutableState<Boolean>) {
    // Nothing is drawn when there is no data or no action label.
    data?.actionLabel?.let {
        Buttons
            .tertiary
            .Button(
                text = it,
                modifier = Modifier.padding(end = if(multiline.value) AppTheme.ThemeTokens.spacingMedium else AppTheme.ThemeTokens.spacingSmall).onGloballyPositioned { coordinates ->
                    // A label wider than a third of its parent moves the action below the message
                    if(coordinates.size.width.toFloat() / (coordinates.parentLayoutCoordinates?.size?.width ?: Int.MAX_VALUE) > 0.33F) {
                        multiline.value = true
                    }
                },
                color = colors.actionColor,
            ) { data.performAction() }
        if(multiline.value) Spacers.verticalSpacer8dp()
    }
}
