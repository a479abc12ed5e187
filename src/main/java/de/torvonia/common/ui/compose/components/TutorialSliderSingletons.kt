/*
 * Holds composable lambdas used by the tutorial slider as vals of an object, so each lambda is
 * created once and then reused. NextIconLambda draws a tinted arrow icon with a localized
 * accessibility label. SliderDemoContent builds one tutorial page state on each composition and
 * hands it, as a single-item list, to TutorialSlider over the scroll gradient background.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ArrowRight
import de.torvonia.common.ui.compose.theme.AppTheme
import resources.R

/**
 * Composable lambdas of the tutorial slider: the "next" icon and a single-page demo content.
 */
internal object TutorialSliderSingletons {

    /**
     * stringResource is resolved inside the composition, so the content description follows the
     * current locale and configuration.
     */
    val NextIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.ArrowRight,
            contentDescription = stringResource(R.string.scanner_tutorial_ax_next_icon),
            tint = AppTheme.colors.icon.primary,
        )
    }

    // Demo page whose callbacks do nothing.
    val SliderDemoContent: @Composable () -> Unit = {
        val demoCta = TutorialSliderState(
            id = "test",
            animation = "",
            title = coloredAnnotatedString(AppTheme.colors.text.primary, "Mehrere Seiten"),
            subTitle = coloredAnnotatedString(
                AppTheme.colors.text.secondary,
                "Bitte fotografieren Sie jede Seite einzeln und komplett.",
            ),
            primaryButtonText = "Los geht's",
            onPrimaryButtonClick = { },
            onCheckboxClick = { },
            onSkipButtonClick = {},
        )
        TutorialSlider(
            states = listOf(demoCta),
            backgroundColor = AppTheme.colors.surface.scrollGradient,
        )
    }
}
