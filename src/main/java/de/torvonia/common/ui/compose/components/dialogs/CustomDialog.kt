/*
 * Renders a configurable modal dialog from one immutable description object that itself implements
 * ComposableContent, so calling render() draws it. render() opens a Compose Dialog and stacks an
 * optional image, title, message and button block inside a scrollable surface. It then layers an
 * optional round icon over the surface's top edge and an optional close icon on top. Every
 * dismissal path (back press, outside tap, close icon or any button) reports through onClose with
 * a DialogAction, and each button calls onClose before its own callback. minWidth ties the layout
 * together: it sizes the outside icon, and half of it offsets the surface, its content and the
 * close icon.
 */
package de.torvonia.common.ui.compose.components.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.dialogs.utils.AokDialogDefaults
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Close
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.modifiers.clickableWithoutIndication
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent
import resources.R

/**
 * Holds all dialog options as read-only properties. equals and hashCode compare the displayed
 * options, the two slot contents and minWidth, but none of the click callbacks or onClose, so two
 * instances that differ only in their lambdas count as equal.
 */
@Immutable
class CustomDialog(
    val title: Message? = null,
    val outsideIcon: ImageVector? = null,
    val outsideIconTint: Color? = null,
    val outsideIconColor: Color? = null,
    @DrawableRes val icon: Int? = null,
    val message: Message? = null,
    val axMessage: Message? = null,
    val primaryButton: Message? = null,
    val onPrimaryButtonClick: (() -> Unit)? = null,
    val secondaryButton: Message? = null,
    val onSecondaryButtonClick: (() -> Unit)? = null,
    val neutralButton: Message? = null,
    val onNeutralButtonClick: (() -> Unit)? = null,
    val cancelable: Boolean = true,
    val showCloseBtn: Boolean = false,
    val aboveButtons: ComposableContent? = null,
    val belowButtons: ComposableContent? = null,
    val onClose: (DialogAction) -> Unit,
) : ComposableContent {
    /**
     * Diameter of the outside icon. Half of it, 40dp, is both the height the icon sticks out above
     * the surface and the extra top padding that keeps content and the close icon clear of the
     * icon's lower half.
     */
    val minWidth = 80.dp

    /**
     * Tells onClose which path closed the dialog; DismissRequest covers back press, taps outside
     * the dialog and taps on the strips beside the outside icon.
     */
    enum class DialogAction {
        DismissRequest,
        CloseButton,
        PrimaryButton,
        SecondaryButton,
        NeutralButton,
    }

    /**
     * Lays out the optional slots and buttons in a fixed order: aboveButtons, primary, secondary,
     * neutral, belowButtons. The first element of the button area gets a 16dp gap and later ones
     * get 8dp, except that aboveButtons and primary always get 16dp. For example, with only
     * secondary and belowButtons set, secondary gets 16dp and belowButtons gets 8dp.
     */
    @Composable
    private fun Buttons() {
        // Message.get takes a Context, so it is read once here and shared by all three button
        // labels.
        val context = LocalContext.current

        if (aboveButtons != null) {
            Spacers.verticalSpacer16dp()

            aboveButtons.render()
        }

        primaryButton?.let {
            Spacers.verticalSpacer16dp()

            // onClose runs before the button's own callback, so a button with a label but no
            // callback still reports PrimaryButton to onClose.
            Buttons.primary.Button(
                text = it.get(context).toString(),
                onClick = {
                    onClose(DialogAction.PrimaryButton)
                    onPrimaryButtonClick?.invoke()
                },
            )
        }

        secondaryButton?.let {
            // The gap depends only on whether a primary button is present; aboveButtons does not
            // count here.
            if (primaryButton != null) {
                Spacers.verticalSpacer8dp()
            } else {
                Spacers.verticalSpacer16dp()
            }

            Buttons.secondary.Button(
                text = it.get(context).toString(),
                onClick = {
                    onClose(DialogAction.SecondaryButton)
                    onSecondaryButtonClick?.invoke()
                },
            )
        }

        neutralButton?.let {
            if (primaryButton == null && secondaryButton == null) {
                Spacers.verticalSpacer16dp()
            } else {
                Spacers.verticalSpacer8dp()
            }

            Buttons.tertiary.Button(
                text = it.get(context).toString(),
                onClick = {
                    onClose(DialogAction.NeutralButton)
                    onNeutralButtonClick?.invoke()
                },
            )
        }

        belowButtons?.let {
            if (primaryButton == null && secondaryButton == null && neutralButton == null) {
                Spacers.verticalSpacer16dp()
            } else {
                Spacers.verticalSpacer8dp()
            }

            it.render()
        }
    }

    /**
     * Draws the close icon in the top-end corner of the outer Box. When an outside icon is
     * present, the icon is pushed down by half of minWidth so it lands on the surface's top edge
     * rather than in the transparent band beside the overlapping icon.
     */
    @Composable
    private fun BoxScope.CloseButton() {
        val buttonModifier =
            Modifier
                .padding(AppTheme.spacing.s)
                .addIf(outsideIcon != null) {
                    padding(top = minWidth / 2)
                }
                .size(AppTheme.spacing.iconButtonSize)
        // A dedicated interaction source paired with an unbounded ripple, so the press effect can
        // spread beyond the icon's bounds.
        val interactionSource = remember { MutableInteractionSource() }

        // clickable is applied before the inner iconButtonPadding, so the touch area spans the
        // full iconButtonSize while the drawn glyph shrinks by that padding.
        Icon(
            imageVector = AppIcons.OutlinedStyle.Close,
            contentDescription = stringResource(R.string.close),
            modifier =
                buttonModifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false),
                        role = Role.Button,
                    ) {
                        // Reports CloseButton regardless of cancelable; DialogProperties governs
                        // only back press and outside taps.
                        onClose(DialogAction.CloseButton)
                    }
                    .padding(AppTheme.spacing.iconButtonPadding)
                    .align(Alignment.TopEnd),
            tint = AppTheme.colors.surface.content,
        )
    }

    /**
     * Shows the drawable resource centered at a fixed 130dp height, with a null
     * contentDescription, after a 16dp gap; nothing is drawn when icon is null.
     */
    @Composable
    private fun ColumnScope.Icon() {
        if (icon != null) {
            Spacers.verticalSpacer16dp()

            Image(
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .height(130.dp),
            )
        }
    }

    /**
     * Shows the body text after a 16dp gap; when axMessage is set, its text is passed to the
     * contentDescription modifier as a separate accessibility label.
     */
    @Composable
    private fun Message() {
        if (message != null) {
            val context = LocalContext.current

            Spacers.verticalSpacer16dp()

            Texts.body1.TextString(
                text = message.get(context).toString(),
                modifier =
                    Modifier.addIf(axMessage != null) {
                        contentDescription(axMessage?.get(context).toString())
                    },
            )
        }
    }

    /**
     * Draws a row across the top of the outer Box: two weighted strips of half-icon height flank
     * the centered icon of size minWidth, and the whole row has its semantics cleared.
     */
    @Composable
    private fun OutsideIcon() {
        if (outsideIcon != null) {
            Row(
                modifier = Modifier.clearSemantics(),
            ) {
                val halfSize = minWidth / 2

                // The areas beside the icon lie outside the dialog and dismiss it when tapped.
                Spacer(
                    modifier =
                        Modifier
                            .weight(1f)
                            .height(halfSize)
                            .clickableWithoutIndication {
                                onClose(DialogAction.DismissRequest)
                            }
                            .clearSemantics(),
                )

                // The background shape rounds three corners by half of minWidth and leaves the
                // top-start corner square. It falls back to the accent fill and a black tint when
                // no colors are given.
                Icon(
                    imageVector = outsideIcon,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(minWidth)
                            .background(
                                outsideIconColor ?: AppTheme.colors.accent.fill,
                                RoundedCornerShape(
                                    topEnd = halfSize,
                                    bottomEnd = halfSize,
                                    bottomStart = halfSize,
                                ),
                            )
                            .padding(AppTheme.spacing.iconPadding),
                    tint = outsideIconTint ?: Color.Black,
                )

                Spacer(
                    modifier =
                        Modifier
                            .weight(1f)
                            .height(halfSize)
                            .clickableWithoutIndication {
                                onClose(DialogAction.DismissRequest)
                            }
                            .clearSemantics(),
                )
            }
        }
    }

    /**
     * Bold h3 title preceded by a 16dp gap; nothing is drawn when title is null.
     */
    @Composable
    private fun Title() {
        if (title != null) {
            val context = LocalContext.current

            Spacers.verticalSpacer16dp()

            Texts.h3.TextString(
                text = title.get(context).toString(),
                fontWeight = FontWeight.Bold,
            )
        }
    }

    @Composable
    override fun render() {
        // dismissOnBackPress and dismissOnClickOutside follow cancelable, so onDismissRequest
        // fires from those paths only when cancelable is true. usePlatformDefaultWidth false lets
        // the outer Box fill the window width minus the m padding.
        Dialog(
            onDismissRequest = {
                onClose(DialogAction.DismissRequest)
            },
            properties =
                DialogProperties(
                    dismissOnBackPress = cancelable,
                    dismissOnClickOutside = cancelable,
                    usePlatformDefaultWidth = false,
                ),
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.spacing.m),
            ) {
                // Modifier order matters here. verticalScroll comes first, so the whole dialog
                // scrolls. The top padding of half minWidth comes before clip and background, so
                // it stays transparent and leaves room for the icon's upper half. The inner top
                // padding of another half minWidth keeps content below the icon's lower half;
                // without an icon it is only spacing s. Example: a minWidth of 80dp gives a 40dp
                // transparent band plus 40dp of padding inside the surface.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .addIf(outsideIcon != null) {
                                padding(top = minWidth / 2)
                            }
                            .clip(AokDialogDefaults.shape)
                            .background(AppTheme.colors.surface.main, MaterialTheme.shapes.medium)
                            .padding(
                                top = if (outsideIcon != null) minWidth / 2 else AppTheme.spacing.s,
                                bottom = AppTheme.spacing.m,
                            ),
                ) {
                    // The content order is fixed; Icon, Title and Message add their 16dp leading
                    // gap only when present, so absent parts leave no space.
                    Column(
                        modifier =
                            Modifier
                                .padding(horizontal = AppTheme.spacing.m),
                    ) {
                        Icon()
                        Title()
                        Message()
                        Buttons()
                    }
                }

                // Drawn after the surface Box so it sits on top, at the top of the outer Box,
                // where it covers the transparent band and the surface's upper edge.
                OutsideIcon()

                // Drawn last, so the close icon lies above both the surface and the outside icon
                // row.
                if (showCloseBtn) {
                    CloseButton()
                }
            }
        }
    }

    /**
     * Compares the same fields that hashCode combines, so equal instances always produce equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CustomDialog::class.java) return false

        other as CustomDialog

        if (title != other.title) return false
        if (outsideIcon != other.outsideIcon) return false
        if (outsideIconTint != other.outsideIconTint) return false
        if (outsideIconColor != other.outsideIconColor) return false
        if (icon != other.icon) return false
        if (message != other.message) return false
        if (axMessage != other.axMessage) return false
        if (primaryButton != other.primaryButton) return false
        if (secondaryButton != other.secondaryButton) return false
        if (neutralButton != other.neutralButton) return false
        if (cancelable != other.cancelable) return false
        if (showCloseBtn != other.showCloseBtn) return false
        if (aboveButtons != other.aboveButtons) return false
        if (belowButtons != other.belowButtons) return false
        if (minWidth != other.minWidth) return false

        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31, in the same order as equals, with each
     * null contributing 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (outsideIcon?.hashCode() ?: 0)
        result = 31 * result + (outsideIconTint?.hashCode() ?: 0)
        result = 31 * result + (outsideIconColor?.hashCode() ?: 0)
        // icon is an Int resource id, so its value is used directly as its hash.
        result = 31 * result + (icon ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (axMessage?.hashCode() ?: 0)
        result = 31 * result + (primaryButton?.hashCode() ?: 0)
        result = 31 * result + (secondaryButton?.hashCode() ?: 0)
        result = 31 * result + (neutralButton?.hashCode() ?: 0)
        result = 31 * result + cancelable.hashCode()
        result = 31 * result + showCloseBtn.hashCode()
        result = 31 * result + (aboveButtons?.hashCode() ?: 0)
        result = 31 * result + (belowButtons?.hashCode() ?: 0)
        result = 31 * result + minWidth.hashCode()
        return result
    }
}
