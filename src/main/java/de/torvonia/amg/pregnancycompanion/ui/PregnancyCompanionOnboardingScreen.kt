/*
 * Renders a scrolling onboarding screen under a toolbar with a close action. The scrolling area
 * holds an animation, a two-colour headline and five text sections, two of which end in link
 * buttons, and a primary button sits fixed below it. Content() gets an activity-scoped view model
 * from Koin and passes only method references into the stateless Content overload, which builds
 * the layout from the private composables. The toolbar close action and the system back press both
 * call onCloseClicked. Semantics modifiers group each section's texts, so accessibility services
 * read them as single units.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import de.torvonia.amg.pregnancycompanion.R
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
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
import de.torvonia.common.ui.compose.modifiers.fadingEdgeBottom
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.androidx.compose.koinViewModel

/**
 * Composable screen for Pregnancy Companion onboarding.
 */
class PregnancyCompanionOnboardingScreen : StatusBarColorScreen() {

    @Composable
    override fun Content() {
        // The view model is requested with the activity as ViewModelStoreOwner, so every caller in
        // the same activity that asks Koin for PregnancyCompanionViewModel this way gets the same
        // instance, not one tied to this screen.
        val viewModelStoreOwner = LocalContext.current.requireActivity()
        val viewModel = koinViewModel<PregnancyCompanionViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        // Let the hosting activity observe the view model before it is used
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
        // Called directly in the composable body, so it runs on every composition of Content, not
        // just the first.
        viewModel.initialize()
        AppTheme {
            // Only method references go down, so nothing below touches the view model itself.
            Content(
                onClose = viewModel::onCloseClicked,
                onAokPregnantAppClick = viewModel::openPregnancyInfo,
                onRiskPregnancyClick = viewModel::openHighRiskLink,
                onNavigateToCompanionSetupClick = viewModel::onNavigateToCompanionSetup,
            )
        }
        // Intercepts the system back press and routes it to the same onCloseClicked as the toolbar
        // close action; without it the default back behaviour would bypass the view model.
        BackHandler { viewModel.onCloseClicked() }
    }

    /**
     * Composable because it reads AppTheme colours; Content also hands this colour to
     * ScrollableImageAnimationWrapper, so both use the same value.
     */
    @Composable
    override fun statusBarColor(): Color = AppTheme.colors.background.primary

    /**
     * Stateless layout driven only by the four callbacks, so it can be composed with any lambdas
     * in place of the view model.
     */
    @Composable
    fun Content(
        onClose: () -> Unit,
        onAokPregnantAppClick: () -> Unit,
        onRiskPregnancyClick: () -> Unit,
        onNavigateToCompanionSetupClick: () -> Unit,
    ) {
        // One Toolbar instance is shared by BaseScaffold and the image wrapper.
        val toolbar = getToolbar(onClose)
        BaseScaffold(toolbar = toolbar) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // weight(1f) gives the scrolling area all the height left after PrimaryButton,
                // which stays outside the scroll at the bottom; fadingEdgeBottom fades the content
                // where it meets the button.
                ScrollableImageAnimationWrapper(
                    Modifier
                        .weight(1f)
                        .fadingEdgeBottom(),
                    paddingValues,
                    toolbar,
                    statusBarColor(),
                    R.raw.anim_timeline_onboarding,
                    IMAGE_HEIGHT_RATIO,
                ) {
                    ScreenContent(
                        onAokPregnantAppClick = onAokPregnantAppClick,
                        onRiskPregnancyClick = onRiskPregnancyClick,
                    )
                }
                // Placed outside the wrapper, so it stays visible at any scroll position.
                PrimaryButton(
                    text = stringResource(R.string.pregnancy_companion_onboarding_primary_button_text),
                    onClick = onNavigateToCompanionSetupClick
                )
            }
        }
    }

    /**
     * Lays out the headline and five sections in a fixed order with spacers between them, reading
     * every string from resources during composition.
     */
    @Composable
    private fun ScreenContent(
        onAokPregnantAppClick: () -> Unit,
        onRiskPregnancyClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenPaddingHorizontal),
        ) {
            Spacers.VerticalHuge()
            TwoColourHeadline(
                greenText = stringResource(R.string.pregnancy_companion_onboarding_headline_green_text),
                lightGreenText = stringResource(R.string.pregnancy_companion_onboarding_headline_light_green_text)
            )
            Spacers.VerticalSmall()
            Section(
                title = stringResource(R.string.pregnancy_companion_onboarding_section_1_title),
                text = stringResource(R.string.pregnancy_companion_onboarding_section_1_text)
            )
            Spacers.VerticalExtraLarge()
            SectionWithSubsection(
                title = stringResource(R.string.pregnancy_companion_onboarding_section_2_title),
                subsection1Text = stringResource(R.string.pregnancy_companion_onboarding_section_2_sub_section_1_text),
                subsection1Icon = R.drawable.ic_pregnancy_services,
                subsection2Text = stringResource(R.string.pregnancy_companion_onboarding_section_2_sub_section_2_text),
                subsection2Icon = R.drawable.ic_pregnancy_medical
            )
            Spacers.VerticalExtraLarge()
            SectionWithLink(
                title = stringResource(R.string.pregnancy_companion_onboarding_section_3_title),
                text = stringResource(R.string.pregnancy_companion_onboarding_section_3_text),
                linkText = stringResource(R.string.pregnancy_companion_onboarding_section_3_link_text),
                onClick = onAokPregnantAppClick
            )
            // Unlike the call above, this one passes a content description, so its external-link
            // icon is announced instead of treated as decorative.
            SectionWithLink(
                title = stringResource(R.string.pregnancy_companion_onboarding_section_4_title),
                text = stringResource(R.string.pregnancy_companion_onboarding_section_4_text),
                linkText = stringResource(R.string.pregnancy_companion_onboarding_section_4_link_text),
                linkContentDescription = stringResource(R.string.accessibility_external_link),
                onClick = onRiskPregnancyClick
            )
            Spacers.VerticalLarge()
            Section(
                title = stringResource(R.string.pregnancy_companion_onboarding_section_5_title),
                text = stringResource(R.string.pregnancy_companion_onboarding_section_5_text)
            )
            Spacers.VerticalExtraLarge()
        }
    }

    @Composable
    private fun getToolbar(onClose: () -> Unit): Toolbar {
        // A new close action is built on each composition, but only the first one reaches the
        // remembered Toolbar.
        val closeAction = ToolbarAction.close(true, onClose)
        // remember has no keys, so the first Toolbar, with the closeAction captured then, is kept
        // while this call stays in the composition; an onClose passed later does not reach it.
        return remember {
            Toolbar(
                title = Message.Id(R.string.pregnancy_companion_title),
                actions = listOf(closeAction),
            )
        }
    }

    @Composable
    private fun TwoColourHeadline(greenText: String, lightGreenText: String) {
        Column {
            // One annotated string keeps both parts in a single text that wraps as one paragraph,
            // with colour set per span. For example, "Hello" and "world" give "Hello world" with
            // the first word in brand green and the second in light green.
            Texts.headline.TextAnnotated(
                buildAnnotatedString {
                    withStyle(SpanStyle(color = AppTheme.colors.brand.green)) {
                        append(greenText)
                    }
                    append(" ")
                    withStyle(SpanStyle(color = AppTheme.colors.brand.lightGreen)) {
                        append(lightGreenText)
                    }
                }
            )
        }
    }

    @Composable
    private fun Section(title: String, text: String) {
        // mergeDescendants turns title and body into one accessibility node, so they are read
        // together.
        Column(Modifier.semantics(mergeDescendants = true) {}) {
            Texts.title.Text(title)
            Spacers.VerticalSmall()
            Texts.body1.Text(text)
        }
    }

    @Composable
    private fun SectionWithLink(
        title: String,
        text: String,
        linkText: String,
        linkContentDescription: String? = null,
        onClick: () -> Unit
    ) {
        Column {
            // Section merges its own title and text; the link button below stays a separate,
            // clickable node.
            Section(title = title, text = text)
            Spacers.VerticalExtraSmall()
            // mergeDescendants folds the label and icon into the button's node, so they are
            // announced as one clickable element.
            TextButton(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                onClick = onClick,
                colors = Buttons.link.colors(),
            ) {
                Row {
                    Texts.body1.Text(linkText, fontWeight = FontWeight.SemiBold)
                    Spacers.HorizontalMedium()
                    // A null contentDescription, the default for SectionWithLink, marks the icon
                    // as decorative.
                    Icon(
                        imageVector = AppIcons.OutlinedStyle.ExternalLink,
                        contentDescription = linkContentDescription
                    )
                }
            }
        }
    }

    /**
     * Shows a title followed by two icon-and-text rows, each separated by a small spacer.
     */
    @Composable
    private fun SectionWithSubsection(
        title: String,
        subsection1Text: String,
        @DrawableRes subsection1Icon: Int,
        subsection2Text: String,
        @DrawableRes subsection2Icon: Int,
    ) {

        // Merge the child semantics (i.e. Icon+Text in the subsections below,
        // which set theirs with clearAndSetSemantics) into this group.
        Column(Modifier.semantics(mergeDescendants = true) {})
        {
            Texts.title.Text(title)
            Spacers.VerticalSmall()
            Subsection(text = subsection1Text, icon = subsection1Icon)
            Spacers.VerticalSmall()
            Subsection(text = subsection2Text, icon = subsection2Icon)
        }
    }

    @Composable
    private fun Subsection(
        text: String,
        @DrawableRes icon: Int,
    ) {
        // clearAndSetSemantics drops the semantics of the Image and Text inside and exposes only
        // text as the content description, so each row is read once.
        Row(
            modifier = Modifier.clearAndSetSemantics {
                contentDescription = text
            }
        ) {
            // No description of its own, since the row's semantics already carry the text.
            Image(
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = null
            )
            Spacers.HorizontalSmall()
            Texts.body1.Text(text)
        }
    }

    /**
     * Pads the button horizontally with the same screen padding as ScreenContent's column and adds
     * a medium spacer below it.
     */
    @Composable
    private fun PrimaryButton(
        text: String,
        onClick: () -> Unit
    ) {
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenPaddingHorizontal)
        ) {
            Buttons.primary.Button(
                text,
                onClick = onClick
            )
            Spacers.VerticalMedium()
        }
    }

    companion object {
        private const val TOOLBAR_SCROLL_THRESHOLD = 50
        /**
         * Passed to ScrollableImageAnimationWrapper as the argument just before its content
         * lambda.
         */
        private const val IMAGE_HEIGHT_RATIO = 0.64f
    }
}
