/*
 * Builds the scanner tutorial as a slider of three fixed slides, each pairing a TutorialViewModel
 * key with a title and subtitle resource. Content takes the view model from scopedViewModel and
 * passes in its hideSliders and onDoNotShowAgainClick as the callbacks. TutorialContent's
 * parameters default to no-ops, so it can be called without a view model. All slides share one
 * looping animation and the same start and skip texts. Both buttons call onDone, so leaving from
 * any slide ends the tutorial the same way.
 */
package de.torvonia.common.features.scannercore.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import cafe.adriel.voyager.androidx.AndroidScreen
import de.torvonia.common.features.scannercore.R
import de.torvonia.common.features.scannercore.util.components.scopedViewModel
import de.torvonia.common.features.scannercore.viewmodel.TutorialViewModel
import de.torvonia.common.ui.compose.components.TutorialSlider
import de.torvonia.common.ui.compose.components.TutorialSliderState
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * The camera tutorial shown before the first scan: three slides (position, pages, lighting).
 * Skipping or starting ends it with the sliders hidden, which opens the camera; the check box on
 * the last slide stops it from being shown again.
 */
class ScannerTutorialScreen : AndroidScreen() {

    @Composable
    override fun Content() {
        val viewModel = scopedViewModel<TutorialViewModel>()
        TutorialContent(
            onDone = viewModel::hideSliders,
            onDoNotShowAgainClick = viewModel::onDoNotShowAgainClick,
        )
    }

    @Composable
    fun TutorialContent(
        onDone: () -> Unit = {},
        onDoNotShowAgainClick: (Boolean) -> Unit = {},
    ) {
        val skip = stringResource(R.string.scanner_tutorial_skip)
        // The order of this list is the order of the slides.
        val slides = listOf(
            TutorialViewModel.POSITION_SLIDER_STATE_KEY to
                (R.string.scanner_tutorial_position_title to R.string.scanner_tutorial_position_subtitle),
            TutorialViewModel.PAGES_SLIDER_STATE_KEY to
                (R.string.scanner_tutorial_pages_title to R.string.scanner_tutorial_pages_subtitle),
            TutorialViewModel.LIGHTING_SLIDER_STATE_KEY to
                (R.string.scanner_tutorial_lighting_title to R.string.scanner_tutorial_lighting_subtitle),
        )
        // The check box callback is passed to every slide's state.
        val states = slides.map { (id, texts) ->
            TutorialSliderState(
                id = id,
                animation = TUTORIAL_ANIMATION,
                animationLooping = true,
                title = AnnotatedString(stringResource(texts.first)),
                subTitle = AnnotatedString(stringResource(texts.second)),
                primaryButtonText = stringResource(R.string.scanner_tutorial_start),
                onPrimaryButtonClick = onDone,
                skipButtonText = skip,
                onSkipButtonClick = onDone,
                onCheckboxClick = onDoNotShowAgainClick,
            )
        }
        // The slider is drawn on the theme's surface background color.
        TutorialSlider(states = states, backgroundColor = AppTheme.colors.background.surface)
    }

    private companion object {
        /** The slides' animation in the app's assets. */
        const val TUTORIAL_ANIMATION = "scanner/tutorial_placeholder.json"
    }
}
