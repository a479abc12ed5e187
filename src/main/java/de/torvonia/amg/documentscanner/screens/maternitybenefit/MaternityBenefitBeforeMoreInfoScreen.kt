/*
 * Shows a scrolling information page under an animated header image, with back and close actions
 * in a toolbar and a primary button at the end of the text. The no-argument Content gets the
 * DocumentScannerViewModel scoped to the activity, connects it to the activity, and passes three
 * of its handlers to the parameterized Content. That overload builds the toolbar once and gives
 * the same instance to BaseScaffold and to ScrollableImageAnimationWrapper. The wrapper draws the
 * animation above Body, and the status bar color is reused as its background.
 */
package de.torvonia.amg.documentscanner.screens.maternitybenefit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.documentscanner.DocumentScannerViewModel
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.documentscanner.screens.common.BulletList
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.scrollableimage.ScrollableImageAnimationWrapper
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import de.torvonia.common.ui.compose.modifiers.fadingEdgeBottom
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.androidx.compose.koinViewModel

class MaternityBenefitBeforeMoreInfoScreen : StatusBarColorScreen() {
    companion object {
        /**
         * Passed to ScrollableImageAnimationWrapper as its weight argument. It is separate from
         * the Modifier.weight(1f) that sizes the wrapper inside its Column.
         */
        private const val imageHeightFraction = 0.64f
    }

    @Composable
    private fun Body(onMoreInfoClick: () -> Unit) {
        // The strings are resolved through stringResource during composition, so they follow the
        // current locale. Their order in this list is the order in which BulletList shows them.
        val bullets =
            listOf(
                R.string.maternity_benefit_before_more_info_section_2_bullet_1,
                R.string.maternity_benefit_before_more_info_section_2_bullet_2,
                R.string.maternity_benefit_before_more_info_section_2_bullet_3,
                R.string.maternity_benefit_before_more_info_section_2_bullet_4,
            ).map { stringResource(it) }

        // The blocks appear top to bottom in the order written here. The spacer sizes set the
        // gaps, with larger gaps (24dp or 40dp) before each new section title.
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.screenPadding),
        ) {
            Texts.caption1.TextResource(R.string.maternity_benefit_before_more_info_title)
            Spacers.verticalSpacer12dp()
            Texts.h2.TextResource(R.string.maternity_benefit_before_more_info_section_1_title)
            Spacers.verticalSpacer8dp()
            Texts.body1.TextResource(R.string.maternity_benefit_before_more_info_section_1_text)
            Spacers.verticalSpacer24dp()
            Texts.h2.TextResource(R.string.maternity_benefit_before_more_info_section_2_title)
            Spacers.verticalSpacer8dp()
            BulletList(bullets)
            Spacers.verticalSpacer40dp()
            Texts.h2.TextResource(R.string.maternity_benefit_before_more_info_section_3_title)
            Spacers.verticalSpacer8dp()
            Texts.body1.TextResource(R.string.maternity_benefit_before_more_info_section_3_text)
            Spacers.verticalSpacer16dp()
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.img_maternity_benefit_before_birth),
                contentDescription = null,
            )
            Spacers.verticalSpacer16dp()
            Texts.h2.TextResource(R.string.maternity_benefit_before_more_info_section_4_title)
            Spacers.verticalSpacer8dp()
            Texts.body1.TextResource(R.string.maternity_benefit_before_more_info_section_4_text)
            Spacers.verticalSpacer40dp()
            Texts.h2.TextResource(R.string.maternity_benefit_before_more_info_section_5_title)
            Spacers.verticalSpacer8dp()
            Texts.body1.TextResource(R.string.maternity_benefit_before_more_info_section_5_text)
            Spacers.verticalSpacer24dp()

            Buttons.primary
                .Button(
                    onClick = onMoreInfoClick,
                    text = stringResource(R.string.maternity_benefit_before_more_info_button),
                    modifier =
                        Modifier.semantics(mergeDescendants = true) {
                            // merges the button's content into a single accessibility node
                        },
                )
        }
    }

    @Composable
    private fun getToolbar(
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
    ): Toolbar {
        val closeAction =
            ToolbarAction.close(
                enabled = true,
                onClick = onCloseClick,
            )
        // remember has no keys, so the Toolbar and the callbacks it captures are fixed at first
        // composition. Later onBackClick, onCloseClick or closeAction values do not reach it.
        return remember {
            Toolbar(
                title = Message.Id(R.string.maternity_benefit_before_more_info_toolbar),
                onBackClick = onBackClick,
                actions = listOf(closeAction),
            )
        }
    }

    /**
     * Content also passes this color as the wrapper's backgroundColor, so the status bar and the
     * area behind the animation match.
     */
    @Composable
    override fun statusBarColor(): Color = AppTheme.colors.background.primary

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // The ViewModel is keyed to the activity rather than to this screen. Any screen that asks
        // for it with the same owner gets the same instance and the same state.
        val activity = context.requireActivity()
        val viewModel: DocumentScannerViewModel =
            koinViewModel(
                viewModelStoreOwner = activity,
            )
        (context as? ComposeActivity)?.observeViewModel(viewModel)
        // Runs during composition, so it is called again each time this function recomposes, not
        // only once.
        viewModel.initialize()

        AppTheme {
            // Bound method references tie each callback to this particular viewModel instance. The
            // overload below therefore depends only on the three lambdas.
            Content(
                onMoreInfoClick = viewModel::onMaternityInfoLinkClick,
                onBackClick = viewModel::onBackClick,
                onCloseClick = viewModel::onCancelProcessRequested,
            )
        }
    }

    @Composable
    fun Content(
        onMoreInfoClick: () -> Unit,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
    ) {
        // The toolbar is built once here and then shared. BaseScaffold draws it, and the wrapper
        // also receives it as its toolbar argument.
        val toolbar = getToolbar(onBackClick = onBackClick, onCloseClick = onCloseClick)

        // The scaffold supplies paddingValues for the space its toolbar takes up. These are
        // applied to the Column and also passed to the wrapper.
        BaseScaffold(
            toolbar = toolbar,
            content = { paddingValues ->
                Column(
                    modifier = Modifier.padding(paddingValues),
                ) {
                    // weight(1f) lets the wrapper fill the Column's remaining height.
                    // fadingEdgeBottom fades its lower edge, and Body is the content shown with
                    // the animation from R.raw.anim_maternity_benefit_before.
                    ScrollableImageAnimationWrapper(
                        modifier =
                            Modifier
                                .weight(1f)
                                .fadingEdgeBottom(),
                        paddingValues = paddingValues,
                        toolbar = toolbar,
                        backgroundColor = statusBarColor(),
                        resId = R.raw.anim_maternity_benefit_before,
                        weight = imageHeightFraction,
                        content = {
                            Body(onMoreInfoClick)
                        },
                    )
                }
            },
        )
    }
}
