package de.torvonia.common.ui.compose.components.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * This component accepts three different sections to display title, image and description all of
 * them optional.
 */

@Composable
private fun Header(
    @StringRes textResId: Int,
) {
    Texts.caption1.Text(
        text = stringResource(id = textResId),
        modifier = Modifier
            .fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}

@Composable
private fun Image(
    @DrawableRes imageRes: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Resolves to the foundation Image through its painter parameter, not to this wrapper; a
        // null description makes screen readers skip it.
        Image(
            painter = painterResource(
                id = imageRes
            ),
            contentDescription = null,
            alignment = Alignment.Center,
        )
    }
}

@Composable
private fun DescriptionText(@StringRes textResId: Int) {
    Texts.h2.TextResource(
        id = textResId,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun ActionButton(
    @StringRes textResId: Int,
    onClick: () -> Unit,
) {
    // As the last child of the column, this box fills the height left below the sections, pinning
    // the button to the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Buttons
            .primary
            .Button(
                text = stringResource(id = textResId),
                onClick = {
                    onClick()
                }
            )
    }
}

/**
 * Result screen could be used to show success/failure state and an optional message after
 * doing a specific task. user can click on the bottom button to proceed or navigate to the screen.
 * headerId: top text shown in the center of the screen(optional)
 * imageRes: icon or image that specifies the state of the result(optional)
 * descriptionResId: description of the result(optional)
 * buttonTextId: the button's title or text
 * onButtonClick: a lambda or function that is called when user clicks on the button
 */
@Composable
fun ResultScreen(
    @StringRes headerId: Int?,
    @DrawableRes imageRes: Int?,
    @StringRes descriptionResId: Int?,
    @StringRes buttonTextId: Int,
    onButtonClick: () -> Unit,
) {
    // palette and dps are read inside AppTheme, so they take the values this theme provides.
    AppTheme {
        // Scaffold insets are applied before the unit3 spacing, so the spacing adds to them rather
        // than replacing them.
        Scaffold(backgroundColor = AppTheme.palette.extendedColors.backgroundPrimaryOverlay) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxWidth()
                    .padding(AppTheme.dps.unit3),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null id skips both the section and its trailing spacer, so absent sections
                // leave no gap.
                headerId?.run {
                    Header(headerId)
                    Spacers.verticalSpacer24dp()
                }

                imageRes?.run {
                    Image(imageRes)
                    Spacers.verticalSpacer12dp()
                }

                descriptionResId?.run {
                    DescriptionText(descriptionResId)
                }

                // The button is always shown, even when every optional section is null.
                ActionButton(
                    textResId = buttonTextId,
                    onClick = onButtonClick
                )
            }
        }
    }
}
