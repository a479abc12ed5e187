/*
 * Lays out the confirmation shown after an account is deleted: a centred checkmark, a title, body
 * text and a full-width primary button. Its only state is the scroll position. The button's action
 * comes from the caller, so the fragment and the preview can each decide what it does.
 */
package de.torvonia.amg.more.settings.deleteaccount.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.torvonia.amg.more.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.CheckmarkCircle
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.theme.AppTheme

object DeleteAccountSuccessScreen {
    @Composable
    fun Content(onButtonClick: () -> Unit) {
        // Remembered so the scroll offset survives recomposition instead of resetting to the top
        // each time.
        val scrollState = rememberScrollState()

        AppTheme {
            // Scrolling keeps the button reachable on short screens or with long text. Padding
            // comes after verticalScroll, so it sits inside the scrolled content and moves with
            // it.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(
                        AppTheme.spacing.mainPadding
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The column aligns children to the start, so the icon centres itself. A null
                // contentDescription marks it as decorative for accessibility.
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(100.dp),
                    imageVector = AppIcons.FilledStyle.CheckmarkCircle,
                    tint = AppTheme.colors.brand.primary,
                    contentDescription = null
                )
                Spacers.verticalSpacer16dp()

                // Title and body sit in their own column so the contentDescription() modifier
                // covers both together.
                Column(
                    modifier = Modifier.contentDescription(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Texts.TITLE.TextString(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.delete_account_success_title),
                        textAlign = TextAlign.Center,
                    )

                    Spacers.verticalSpacer8dp()

                    // Unlike the title, this text has no fillMaxWidth. The centred alignment
                    // therefore acts only within the text's own width, and a short line sits at
                    // the start of the column.
                    Texts.body1.TextString(
                        text = stringResource(R.string.delete_account_success_text),
                        textAlign = TextAlign.Center,
                    )
                }

                Spacers.verticalSpacer16dp()

                // The click is passed straight through, so the caller alone decides whether it
                // navigates or does nothing.
                Buttons.PRIMARY.Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.confirm),
                    onClick = onButtonClick,
                )
            }
        }
    }
}
