/*
 * Shows a document-submit screen: a toolbar with a close action above a scrollable illustration,
 * then a description, an info card and a primary submit button. Content wraps a plain string
 * description in a composable and passes everything on to ContentWithDescription. That function
 * builds one remembered toolbar and hands the same instance to both the Scaffold top bar and the
 * scrollable body. The body is laid out by PaddedContent and ScrollableImageLambda, and the latter
 * receives the wrapper's ColumnScope. The system back gesture goes to the back callback when there
 * is one, otherwise to the close callback.
 */
package de.torvonia.amg.documentscanner.screens.common

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.documentscanner.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.cards.InfoCards
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.scrollableimage.ScrollableImageWrapper
import de.torvonia.common.ui.compose.theme.AppTheme

object SubmitDocumentScreen {

    /**
     * onClick becomes the toolbar's close action, and a null onBackClick is handed to Toolbar
     * unchanged.
     */
    @Composable
    private fun createToolbar(
        title: String,
        backgroundColor: Color,
        onBackClick: (() -> Unit)? = null,
        onClick: () -> Unit
    ): Toolbar {
        // A new action is built on every recomposition; it reaches the remembered toolbar
        // whenever the toolbar is rebuilt.
        val action = ToolbarAction.close(true, onClick)

        // Rebuilt whenever the title, colour or callbacks change
        return remember(title, backgroundColor, onBackClick, onClick) {
            Toolbar(
                title = Message.Text(title),
                onBackClick = onBackClick,
                actions = listOf(action),
                backgroundColor = backgroundColor
            )
        }
    }

    /**
     * submitText defaults to the submit_now string resource, which is resolved during composition.
     */
    @Composable
    fun Content(
        title: String,
        description: String,
        additionalInfo: String,
        backgroundColor: Color,
        illustration: ImageVector,
        onPrimary: () -> Unit,
        onBackClick: (() -> Unit)?,
        onCloseClick: () -> Unit,
        submitText: String = stringResource(R.string.submit_now)
    ) {
        // Delegates to the variant that takes a composable description
        ContentWithDescription(
            title = title,
            description = { DescriptionText(description) },
            additionalInfo = additionalInfo,
            backgroundColor = backgroundColor,
            illustration = illustration,
            onPrimary = onPrimary,
            onBackClick = onBackClick,
            onCloseClick = onCloseClick,
            submitText = submitText
        )
    }

    @Composable
    fun ContentWithDescription(
        title: String,
        description: @Composable () -> Unit,
        additionalInfo: String,
        backgroundColor: Color,
        illustration: ImageVector,
        onPrimary: () -> Unit,
        onBackClick: (() -> Unit)?,
        onCloseClick: () -> Unit,
        submitText: String = stringResource(R.string.submit_now)
    ) {
        // The same Toolbar instance feeds the top bar and the scrollable wrapper, so both see the
        // same title, colour and actions.
        val toolbar = createToolbar(title, backgroundColor, onBackClick, onCloseClick)

        Scaffold(
            topBar = { toolbar.render() },
            content = { PaddedContent(toolbar, backgroundColor, illustration, additionalInfo, submitText, onPrimary, description, it) }
        )

        // When onBackClick is non-null, invoke returns Unit, which is not null, so the Elvis
        // branch is skipped. Only a null onBackClick makes back act as close.
        BackHandler { onBackClick?.invoke() ?: onCloseClick() }
    }

    @Composable
    private fun DescriptionText(description: String) {
        // The bottom padding keeps the description apart from the info card laid out after it.
        Texts.body1.Text(
            text = description,
            modifier = Modifier.padding(bottom = AppTheme.dimens.textSpacing),
        )
    }

    @Composable
    private fun PaddedContent(
        toolbar: Toolbar,
        backgroundColor: Color,
        illustration: ImageVector,
        additionalInfo: String,
        submitText: String,
        onPrimary: () -> Unit,
        description: @Composable () -> Unit,
        paddingValues: PaddingValues
    ) {
        // The trailing lambda runs with a ColumnScope receiver and passes it on as this, so the
        // helper can use weight.
        ScrollableImageWrapper(
            paddingValues = paddingValues,
            toolbar = toolbar,
            backgroundColor = backgroundColor,
            illustration = illustration,
        ) { ScrollableImageLambda(this, additionalInfo, submitText, onPrimary, description) }
    }

    @Composable
    private fun ScrollableImageLambda(
        scope: ColumnScope,
        additionalInfo: String,
        submitText: String,
        onPrimary: () -> Unit,
        description: @Composable () -> Unit
    ) {
        // One horizontal padding is shared by the description column, the info card and the
        // button, while the spacers get none.
        val modifier = Modifier.padding(horizontal = AppTheme.dimens.screenPadding)
        Spacers.Edge()
        Column(modifier = modifier) {
            description()
        }
        InfoCards.Custom(text = additionalInfo, modifier = modifier)
        // weight exists only inside ColumnScope, hence with(scope). The spacer takes whatever
        // height the column leaves over and pushes the button toward the bottom.
        Spacer(with(scope) { Modifier.weight(1f) })
        Spacers.Gap()
        // The button sits between a Gap and a closing Edge spacer, mirroring the Edge spacer above
        // the description.
        Buttons.primary.Button(text = submitText, modifier = modifier, onClick = onPrimary)
        Spacers.Edge()
    }
}
