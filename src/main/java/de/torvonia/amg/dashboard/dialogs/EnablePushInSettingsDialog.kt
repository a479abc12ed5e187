/*
 * Shows a full-width dialog that tells the user how to turn on push notifications in the system
 * settings. render builds the frame and stacks four sections in order: illustration, title,
 * message with four numbered-by-position instruction rows, and the primary button. Each section
 * helper starts with its own vertical spacer, so the spacing between sections lives in the
 * helpers, not in render. The close icon and outside dismissal both go through onClose, while the
 * primary button only calls onPrimaryButtonClick and leaves closing to the caller.
 */
package de.torvonia.amg.dashboard.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Alarm
import de.torvonia.common.ui.compose.icons.outlined.BrandTree
import de.torvonia.common.ui.compose.icons.outlined.Switch
import de.torvonia.common.ui.compose.icons.outlined.Close
import de.torvonia.common.ui.compose.icons.outlined.Settings
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent
import de.torvonia.amg.dashboard.R

/**
 * Holds no state of its own; both callbacks come from the caller, so recomposition only redraws
 * from resources and theme values.
 */
@Stable
public class EnablePushInSettingsDialog(
    private val onPrimaryButtonClick: () -> Unit,
    override val onClose: () -> Unit
) : ComposableContent, OnCloseProvider {
    @Composable
    override fun render() {
        // With usePlatformDefaultWidth off, the dialog can span the window width, and the outer
        // Box's horizontal padding alone sets its side margins.
        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacings.contentPadding)
            )
            {
                // Scrolling keeps the button reachable when a large font scale makes the content
                // taller than the window.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .background(AppTheme.colors.neutral.background, MaterialTheme.shapes.large)
                        .padding(
                            top = AppTheme.spacings.dialogPadding,
                            bottom = AppTheme.spacings.contentPadding
                        )
                ) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = AppTheme.spacings.contentPadding)
                    ) {
                        // With no arguments this resolves to the ColumnScope.Icon helper below,
                        // not the material Icon.
                        Icon()
                        Title()
                        Message()
                        Button()
                    }
                }

                // Declared after the content Box, so it is drawn on top of it, in the outer Box's
                // top end corner.
                CloseButton()
            }
        }
    }

    @Composable
    private fun Button() {
        Spacers.Vertical()
        // The click does not dismiss the dialog; the caller must call onClose or remove the dialog
        // itself if it should close.
        Buttons.primary.Button(
            text = stringResource(id = R.string.dashboard_push_dialog_settings_button),
            onClick = onPrimaryButtonClick
        )
    }

    @Composable
    private fun BoxScope.CloseButton() {
        // The arguments match the material Icon, not the ColumnScope helper. The first padding
        // keeps the tap area away from the corner, size then fixes the clickable box, and the
        // inner padding shrinks the drawn glyph inside that box.
        Icon(
            imageVector = AppIcons.OutlinedStyle.Close,
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier
                .padding(AppTheme.spacings.dialogPadding)
                .size(AppTheme.spacings.iconButtonSize)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    role = Role.Button,
                    onClick = onClose
                )
                .padding(AppTheme.spacings.iconButtonPadding)
                .align(Alignment.TopEnd),
            tint = AppTheme.colors.brand.primary
        )
    }


    @Composable
    private fun ColumnScope.Icon() {
        Spacers.Vertical()
        // contentDescription is null, so accessibility services skip the purely decorative
        // illustration.
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(130.dp),
            imageVector = ImageVector.vectorResource(
                id = R.drawable.img_push_dialog_settings
            ),
            contentDescription = null
        )
    }

    @Composable
    private fun Message() {
        Spacers.Vertical()
        Column {
            Texts.default.Text(
                text = stringResource(id = R.string.dashboard_push_dialog_settings_content)
            )

            Spacers.Vertical()

            MessageInstruction(
                textId = R.string.dashboard_push_dialog_settings_instruction_settings,
                imageVector = AppIcons.OutlinedStyle.Settings
            )

            MessageInstruction(
                textId = R.string.dashboard_push_dialog_settings_instruction_app,
                imageVector = AppIcons.OutlinedStyle.BrandTree
            )

            MessageInstruction(
                textId = R.string.dashboard_push_dialog_settings_instruction_push,
                imageVector = AppIcons.OutlinedStyle.Alarm
            )

            MessageInstruction(
                textId = R.string.dashboard_push_dialog_settings_instruction_push_activate,
                imageVector = AppIcons.OutlinedStyle.Switch
            )
        }
    }

    @Composable
    private fun MessageInstruction(
        @StringRes textId: Int,
        imageVector: ImageVector
    ) {
        // Grows with font scales above 1.
        val iconTopPadding = AppTheme.spacings.iconTextOffset +
            AppTheme.spacings.iconTextOffsetScale *
            (LocalDensity.current.fontScale.coerceAtLeast(1F) - 1F)

        Row {

            // The minimum 24 dp box centres the icon and keeps every row's text starting at the
            // same x offset.
            Column(
                modifier = Modifier
                    .sizeIn(minWidth = 24.dp, minHeight = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Icon(
                    imageVector = imageVector,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = iconTopPadding),
                    tint = AppTheme.colors.neutral.icon
                )
            }

            Spacers.Horizontal()

            Texts.default.Text(textId)
        }

        // Adds space after every row, including the last, before the button's own leading spacer.
        Spacers.Vertical()
    }

    @Composable
    private fun Title() {
        Spacers.Vertical()
        // Uses the button text style in bold as the dialog heading.
        Texts.button.Text(
            text = stringResource(id = R.string.dashboard_push_dialog_title),
            fontWeight = FontWeight.Bold
        )
    }
}
