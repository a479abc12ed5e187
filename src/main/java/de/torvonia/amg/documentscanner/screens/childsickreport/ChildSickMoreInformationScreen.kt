/*
 * Shows an information page for the child sick report, with a header, a description, five bullet
 * points, an illustration, a more-information link and a contact button. Content gets two view
 * models scoped to the activity and passes their methods into Main as callbacks. Main resolves the
 * strings, builds one toolbar and hands everything to InfoScreenBody, which lays it out inside a
 * ScrollableImageWrapper. The same Toolbar instance serves as the Scaffold top bar and is also
 * passed to the wrapper. Main needs only lambdas, so it can be drawn without any view model, as
 * the preview does.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.base.core.extensions.findFragmentActivity
import de.torvonia.amg.contact.ContactDialog
import de.torvonia.amg.documentscanner.DocumentScannerViewModel
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.documentscanner.screens.common.BulletList
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.buttons.DefaultButtons
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.buttons.LinkLikeIconButton
import de.torvonia.common.ui.compose.components.scrollableimage.ScrollableImageWrapper
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.tooling.preview.Preview

class ChildSickMoreInformationScreen : StatusBarColorScreen() {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // Both view models are scoped to the activity, so other screens in the same activity share
        // the same instances. They are registered with observeViewModel only when the context is a
        // ComposeActivity. The also and apply blocks run on every recomposition of Content, so
        // initialize and observeViewModel are called each time, not once.
        val model = koinViewModel<ChildBrimeToViewModel>(viewModelStoreOwner = context.requireActivity()).also { (context as? ComposeActivity)?.observeViewModel(it) }
            .apply { this.initialize() }

        val navigationViewModel = koinViewModel<DocumentScannerViewModel>(viewModelStoreOwner = context.requireActivity()).also { (context as? ComposeActivity)?.observeViewModel(it) }
            .apply { this.initialize() }

        // The more-information link is wired to the model's restoreSelection. Back and close both
        // go to the navigation view model.
        Main(
            onNavigateToMoreInformation = model::restoreSelection,
            onBackClick = navigationViewModel::onBackClick,
            onCloseConfirm = navigationViewModel::onCancelProcessRequested
        )
    }

    @Composable
    fun Main(
        onNavigateToMoreInformation: () -> Unit = {},
        onBackClick: () -> Unit = {},
        onCloseConfirm: () -> Unit = {}
    ) {
        val context = LocalContext.current

        // The order of this list sets the order of the bullets on screen, from p1 to p5.
        val bulletPoints = listOf(
            R.string.child_sick_report_info_p1,
            R.string.child_sick_report_info_p2,
            R.string.child_sick_report_info_p3,
            R.string.child_sick_report_info_p4,
            R.string.child_sick_report_info_p5
        ).map {
            stringResource(it)
        }

        // This one toolbar object is used by both the Scaffold top bar and the scrollable body.
        val toolbar = getToolbar(stringResource(R.string.learn_more), onBackClick, onCloseConfirm)

        Scaffold(
            topBar = {
                toolbar.render()
            }
        ) {
            // The Scaffold's padding is passed on so the body starts below the top bar.
            InfoScreenBody(
                header = stringResource(R.string.child_sick_report_info_header),
                description = stringResource(R.string.child_sick_report_info_description),
                bulletPoints = bulletPoints,
                paddingValues = it,
                backgroundColor = statusBarColor(),
                toolbar = toolbar,
                image = ImageVector.vectorResource(
                    R.drawable.img_child_sickness_info
                ),
                onNavigateToMoreInformation = onNavigateToMoreInformation,
                moreInformationLabel = stringResource(R.string.more_inforrmation),
                onContactClick = {
                    context.findFragmentActivity()?.let { ContactDialog.show(it) }
                },
                contactLabel = stringResource(R.string.take_contact)
            )
        }
    }

    @Composable
    private fun getToolbar(
        title: String,
        onBackClick: (() -> Unit)? = null,
        onActionClick: () -> Unit,
    ): Toolbar {
        // closeAction is rebuilt on each call. Only the copy captured in the first composition
        // ends up in the remembered toolbar.
        val closeAction = ToolbarAction.close(enabled = true, onClick = onActionClick)
        // The toolbar is created once and kept across recompositions
        return remember {
            Toolbar(
                title = Message.Text(title),
                onBackClick = onBackClick,
                actions = listOf(closeAction)
            )
        }
    }

    @Composable
    private fun InfoScreenBody(
        header: String?,
        description: String,
        bulletPoints: List<String>,
        paddingValues: PaddingValues,
        toolbar: Toolbar,
        backgroundColor: Color,
        image: ImageVector,
        onNavigateToMoreInformation: () -> Unit,
        moreInformationLabel: String,
        onContactClick: () -> Unit,
        contactLabel: String
    ) {
        ScrollableImageWrapper(
            paddingValues = paddingValues,
            toolbar = toolbar,
            backgroundColor = backgroundColor,
            illustration = image
        ) {
            // The shared horizontal padding applies to the text and bullets only. The two buttons
            // are centred instead.
            val modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenHorizontalPadding)

            Spacers.verticalScreenPaddingSpacer()

            // A null header or one made only of whitespace, such as "  ", skips the caption. The
            // 12dp spacer below is still drawn.
            if (!header.isNullOrBlank()) {
                Texts.caption2.Text(text = header, modifier = modifier)
            }

            Spacers.verticalSpacer12dp()
            Texts.body1.Text(text = description, modifier = modifier)
            Spacers.verticalSpacer12dp()

            BulletList(bulletPoints = bulletPoints, modifier = modifier)

            // Pushes the buttons to the bottom of the column
            Spacer(modifier = Modifier.weight(1f))

            // When the content fills the screen, the weighted spacer gets no height. This fixed
            // 40dp keeps a minimum gap above the buttons.
            Spacers.verticalSpacer40dp()

            LinkLikeIconButton(
                Alignment.CenterHorizontally,
                moreInformationLabel,
                onClick = onNavigateToMoreInformation
            )
            Spacers.verticalSpacer24dp()
            // Modifier.align works here because the wrapper's content lambda is a column scope.
            // The same scope allows the weight modifier above.
            Buttons.link.Button(
                text = contactLabel,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = onContactClick
            )

            Spacers.verticalScreenPaddingSpacer()
        }
    }

    /**
     * The same colour is passed as the body background in Main, so the header area matches the
     * status bar.
     */
    @Composable
    override fun statusBarColor(): Color = AppTheme.colors.backgroundColors.headerBackground
}

/**
 * IDE preview only; every callback is an empty lambda, so clicks have no effect here.
 */
@Preview
@Composable
fun PreviewChildSickMoreInformationScreen() {
    // Drawn inside AppTheme so the preview picks up that theme.
    AppTheme {
        // Calling Main directly skips Content, so no view model is created and the default empty
        // callbacks are used.
        ChildSickMoreInformationScreen().Main()
    }
}
