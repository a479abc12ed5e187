/*
 * Shows a full-screen overlay of extra feature buttons that slide up from the bottom close button
 * while a shared boolean flag is true. The entry point builds button configs from the view model's
 * additional-features LiveData and animates a progress value between 0 and 1 from the flag. That
 * progress turns the close button, fades the list and moves each button upward. Tapping a button,
 * dismissing the dialog, or the lifecycle pausing or stopping all set the flag to false, which
 * runs the animation back to 0 and then removes the dialog.
 */
package de.torvonia.amg.feature.bottomnavigation.overlay

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import de.torvonia.amg.feature.bottomnavigation.BottomNavigationComponent
import de.torvonia.amg.feature.bottomnavigation.R
import de.torvonia.amg.feature.bottomnavigation.viewmodel.BottomNavigationViewModel
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.dialogs.FullScreenDialog
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.rememberLifecycleEvent

object OverlayComponent {
    private val BUTTON_SIZE = 48.dp
    /**
     * Degrees the expand button turns at full progress; at progress 0.5 it is turned 22.5 degrees.
     */
    private const val ANGLE_STEP = 45f
    private const val ANIMATION_DURATION_MS = 200
    private const val ANIMATION_DELAY_MS = 50
    private const val ICON_SCALE = 0.8f

    @Composable
    operator fun invoke(
        viewModel: BottomNavigationViewModel,
        overlayButtonMapper: OverlayButtonFactory,
        additionalFeaturesOpened: MutableState<Boolean>
    ) {
        val additionalFeatures by viewModel.additionalFeatures.observeAsState()
        // Buttons are rebuilt only when the observed features change; before the LiveData emits,
        // the null value is passed to buildButtons as it is.
        val buttons = remember(additionalFeatures) {
            overlayButtonMapper.buildButtons(additionalFeatures).toList()
        }

        // The target is 1f while open and 0f otherwise; the 50 ms delay applies only when opening,
        // so closing starts at once and lasts 200 ms.
        val progress by animateFloatAsState(
            if (additionalFeaturesOpened.value) 1f else 0f,
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION_MS,
                easing = LinearOutSlowInEasing,
                delayMillis = if (additionalFeaturesOpened.value) ANIMATION_DELAY_MS else 0
            )
        )

        // The progress check keeps the dialog composed until the closing animation reaches 0;
        // without it the overlay would vanish at once with no slide-down.
        if ((additionalFeaturesOpened.value || progress > 0)) {
            // This is composed only while the overlay is shown, so lifecycle events close it only
            // in that window.
            CloseOnLifecycleChange { additionalFeaturesOpened.value = false }
            OverlayDialog(buttons, progress) {
                additionalFeaturesOpened.value = false
            }
        }
    }

    @Composable
    private fun OverlayDialog(
        buttons: List<OverlayButtonConfig>,
        progress: Float,
        onClose: () -> Unit
    ) {
        FullScreenDialog(
            modifier = Modifier
                .background(colorResource(R.color.transparent_color_black_2)),
            onDismissRequest = onClose
        ) {
            // The close button is drawn first, so the button list drawn after it sits on top.
            OverlayCloseButton(progress, onClose)
            OverlayButtonList(buttons, progress, onClose)
        }
    }

    @Composable
    private fun BoxScope.OverlayCloseButton(
        progress: Float,
        onClose: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .height(AppTheme.dimensions.spacingHuge)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            with(BottomNavigationComponent) {
                // Progress scaled by ANGLE_STEP turns the icon from 0 to 45 degrees while opening
                // and back again while closing.
                ExpandButton(onClose, progress * ANGLE_STEP, R.string.close)
            }
        }
    }

    @Composable
    private fun OverlayButtonList(
        buttons: List<OverlayButtonConfig>,
        progress: Float,
        onClose: () -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
                .alpha(progress),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Gives all buttons the width of the widest one
            Box(
                modifier = Modifier.width(IntrinsicSize.Max)
            ) {
                // Each button is laid out at the bottom and then moved upward by its offset, so
                // all of them start stacked at the bottom and fan out as progress grows.
                buttons.forEachIndexed { index, item ->
                    // Buttons are stacked upwards above the close button
                    val gap = (AppTheme.dimensions.spacingMedium * 2 + BUTTON_SIZE) * index +
                        (AppTheme.dimensions.spacingHuge + AppTheme.dimensions.iconSizeSmall)
                    // A positive y offset moves content down, so it is negated; at progress 0.5
                    // every button has covered half its distance.
                    val offset = -(gap * progress)
                    OverlayButton(
                        button = item,
                        onClick = onClose,
                        modifier = Modifier
                            .fillMaxWidth()
                            // ANIM: progress animation translateY
                            .offset(x = 0.dp, y = offset)
                    )
                }
            }
        }
    }

    @Composable
    private fun OverlayButton(
        button: OverlayButtonConfig,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The row carries the description and button role, while the icon and text inside clear
        // their own semantics, so screen readers announce one button per row.
        Row(
            modifier = modifier
                .contentDescription(stringResource(button.descResId), Role.Button)
                .clickable {
                    // The button's own action runs before the overlay-closing callback.
                    button.onClickAction()
                    onClick()
                }
                .padding(AppTheme.dimensions.spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.primary.main, CircleShape)
                    .clip(CircleShape)
                    .size(BUTTON_SIZE)
            ) {
                // The icon is 38.4dp (48 × 0.8) inside the 48dp circle, with extra inner padding.
                Icon(
                    imageVector = button.imageVector,
                    contentDescription = null,
                    modifier = Modifier
                        .size(BUTTON_SIZE * ICON_SCALE)
                        .align(Alignment.Center)
                        .padding(AppTheme.dimensions.spacingSmall)
                        .clearSemantics(),
                    tint = AppTheme.colors.content.inverse
                )
            }

            Spacers.Medium()

            Texts.body.Text(
                stringResource(button.textResId),
                Modifier.clearSemantics(),
                AppTheme.colors.primary.main
            )

            // The external-link icon is added only for configs that set this flag.
            if (button.showUnionIcon) {
                Spacers.Small()
                Icon(
                    imageVector = AppIcons.OutlinedStyle.ExternalLink,
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.dimensions.iconSizeSmall),
                    tint = AppTheme.colors.secondary.main
                )
            }
        }
    }

    @Composable
    private fun CloseOnLifecycleChange(onClose: () -> Unit) {
        // The value changes with each lifecycle event, and that change restarts the effect below.
        val currentLifecycleEvent = rememberLifecycleEvent().value
        LaunchedEffect(currentLifecycleEvent) {
            // Only pause and stop close the overlay; other events such as resume do nothing here.
            if (currentLifecycleEvent == Lifecycle.Event.ON_PAUSE || currentLifecycleEvent == Lifecycle.Event.ON_STOP) {
                onClose()
            }
        }
    }
}
