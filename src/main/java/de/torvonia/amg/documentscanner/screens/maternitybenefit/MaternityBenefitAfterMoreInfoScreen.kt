/*
 * Shows a scrollable information page with a back-and-close toolbar, an animated header image,
 * three text sections with a bullet list, and a primary action button. Content gets the
 * activity-scoped DocumentScannerViewModel, registers it with the hosting ComposeActivity, calls
 * initialize, and passes three of its handlers down as plain lambdas.
 * MaternityBenefitAfterMoreInfoContent builds the Toolbar once and hands that same instance to
 * both the scaffold and the image wrapper. Body lays out the text and the button.
 */
package de.torvonia.amg.documentscanner.screens.maternitybenefit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.documentscanner.DocumentScannerViewModel
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.documentscanner.screens.common.BulletList
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.scrollableimage.ScrollableImageAnimationWrapper
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import de.torvonia.common.ui.compose.theme.AppTheme

import org.koin.androidx.compose.koinViewModel

class MaternityBenefitAfterMoreInfoScreen : StatusBarColorScreen() {

    /**
     * The same brand background colour is also passed to ScrollableImageAnimationWrapper, so the
     * status bar and the animated header share one colour.
     */
    @Composable
    override fun statusBarColor(): Color = AppTheme.colorScheme.brand.background

    @Composable
    override fun Content() {
        // The view model is resolved from the store of the hosting context
        val viewModelStoreOwner = LocalContext.current.requireActivity()
        // Because the owner is the activity, this screen gets the same view model instance as any
        // other screen that resolves it with that activity as owner.
        val viewModel = koinViewModel<DocumentScannerViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
        // This call sits directly in the composable body, so it runs again on every recomposition
        // of Content.
        viewModel.initialize()
        AppTheme {
            MaternityBenefitAfterMoreInfoContent(
                onInformNowClick = viewModel::onMaternityBenefitAfterInformNowClick,
                onBackClick = viewModel::onBackClick,
                onCloseClick = viewModel::onCancelProcessRequested
            )
        }
    }

    @Composable
    fun MaternityBenefitAfterMoreInfoContent(
        onInformNowClick: () -> Unit,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit
    ) {
        // The toolbar is built before the scaffold so the identical instance can go to both
        // BaseScaffold and the wrapper below.
        val toolbar = getToolbar(
            onBackClick = onBackClick,
            onCloseClick = onCloseClick
        )

        // The common UI scaffold takes the Toolbar instead of a composable slot.
        de.torvonia.common.ui.compose.components.BaseScaffold(
            toolbar = toolbar
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues)
            ) {
                // weight(1f) makes the wrapper fill the column height left inside the scaffold
                // padding; the raw animation resource and imageHeightFraction configure its header
                // image.
                ScrollableImageAnimationWrapper(
                    Modifier.weight(1f),
                    paddingValues,
                    toolbar,
                    statusBarColor(),
                    R.raw.anim_maternity_benefit_after,
                    imageHeightFraction
                ) {
                    Body(
                        onInformNowClick = onInformNowClick
                    )
                }
            }
        }
    }

    @Composable
    @Suppress("LongMethod")
    private fun Body(
        onInformNowClick: () -> Unit
    ) {
        // Each resource id is resolved during composition, and the bullets keep the list order 1,
        // 2, 3.
        val bulletPoints = listOf(
            R.string.maternity_benefit_after_more_info_section_2_bullet_1,
            R.string.maternity_benefit_after_more_info_section_2_bullet_2,
            R.string.maternity_benefit_after_more_info_section_2_bullet_3
        ).map { bulletPointStringResource -> stringResource(bulletPointStringResource) }

        Column(
            modifier = Modifier.padding(AppTheme.dimensions.screenPadding)
        ) {
            Texts.headline.Text(R.string.maternity_benefit_after_more_info_title)

            Spacers.Medium()

            Texts.subtitle1.Text(R.string.maternity_benefit_after_more_info_section_1_title)

            Spacers.Small()

            Texts.body1.Text(R.string.maternity_benefit_after_more_info_section_1_text)

            Spacers.Large()

            Texts.subtitle1.Text(R.string.maternity_benefit_after_more_info_section_2_title)

            Spacers.Small()

            BulletList(bulletPoints)

            Spacers.Large()

            Texts.subtitle1.Text(R.string.maternity_benefit_after_more_info_section_3_title)

            Spacers.Small()

            Texts.body1.Text(R.string.maternity_benefit_after_more_info_section_3_text)

            Spacers.Small()

            // The button takes an already resolved String, unlike the Texts helpers above, which
            // take resource ids.
            Buttons.primary.Button(
                stringResource(R.string.maternity_benefit_after_more_info_section_3_action),
                onClick = onInformNowClick
            )
        }
    }

    @Composable
    private fun getToolbar(
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit
    ): Toolbar {
        // A new close action is created on every composition, but only the first one reaches the
        // Toolbar.
        val closeAction = ToolbarAction.close(true, onCloseClick)

        // remember has no keys, so the Toolbar keeps the closeAction and onBackClick from the
        // first composition; callbacks passed in later are not picked up.
        return remember {
            Toolbar(
                Message.Id(R.string.maternity_benefit_after_more_info_toolbar),
                onBackClick,
                listOf(closeAction)
            )
        }
    }

    companion object {
        /**
         * Passed unchanged to ScrollableImageAnimationWrapper as its image height fraction.
         */
        private const val imageHeightFraction = 0.64f
    }

}
