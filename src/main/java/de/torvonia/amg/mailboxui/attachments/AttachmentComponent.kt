/*
 * Renders an email's attachments as a list of Compose rows, and renders nothing when the list is
 * empty. invoke is the entry point and owns a showAll MutableState. When there are more than two
 * attachments, it hands that state to Header, which flips it and animates its arrow, while
 * AnimatedVisibility in invoke expands or shrinks the rows. Each attachment becomes an Attachment
 * row showing a type icon, the file name and the formatted size. Save, share and delete buttons
 * appear on a row only when the matching callback is non-null.
 */
package de.torvonia.amg.mailboxui.attachments

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import de.torvonia.amg.mailboxui.R
import de.torvonia.common.core.FileSizeFormatter
import de.torvonia.common.ui.compose.components.DefaultDivider
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ArrowDown
import de.torvonia.common.ui.compose.icons.outlined.Attachment
import de.torvonia.common.ui.compose.icons.outlined.NavbarDelete
import de.torvonia.common.ui.compose.icons.outlined.Download
import de.torvonia.common.ui.compose.icons.outlined.Image
import de.torvonia.common.ui.compose.icons.outlined.PdfFile
import de.torvonia.common.ui.compose.icons.outlined.Share
import de.torvonia.common.ui.compose.theme.AppTheme

object AttachmentComponent {

    /**
     * Opting into ExperimentalMaterialApi is required to read
     * LocalMinimumInteractiveComponentEnforcement. The caller's modifier is chained after the
     * click handler and the padding, so it applies inside the padded, clickable area.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Attachment(
        attachment: AttachmentItem,
        onClick: (AttachmentItem) -> Unit,
        onDelete: ((AttachmentItem) -> Unit)? = null,
        onSave: ((AttachmentItem) -> Unit)? = null,
        onShare: ((AttachmentItem) -> Unit)? = null,
        modifier: Modifier = Modifier,
    ) {
        val iconSize = 24.dp
        // Icon buttons keep a minimum touch target; shrink the end padding by the space around their icon
        val touchTargetInset = when (LocalMinimumInteractiveComponentEnforcement.current) {
            // Worked example: with a 48dp minimum target and a 24dp icon, the inset is (48 - 24) /
            // 2 = 12dp, so the row's end padding becomes md minus 12dp.
            true -> (LocalViewConfiguration.current.minimumTouchTargetSize.width - iconSize) / 2
            false -> 0.dp
        }
        Row(
            modifier = Modifier
                .clickable { onClick(attachment) }
                .padding(
                    top = AppTheme.spacing.sm,
                    bottom = AppTheme.spacing.sm,
                    start = AppTheme.spacing.md,
                    end = AppTheme.spacing.md - touchTargetInset,
                )
                .then(modifier),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Icon(
                imageVector = attachmentIcon(attachment),
                contentDescription = null,
                modifier = Modifier.padding(vertical = AppTheme.spacing.sm),
                tint = AppTheme.colors.neutral.onSurface,
            )

            Spacers.IconGap()

            Column(modifier = Modifier.weight(1f)) {
                // A null file name shows as empty text, and maxLines = 1 keeps long names on a
                // single line.
                Texts.Body.Text(text = attachment.fileName ?: "", maxLines = 1)

                Texts.Label.Text(
                    text = FileSizeFormatter.format(attachment.fileSize),
                    maxLines = 1,
                )
            }

            // Buttons are laid out in the order save, share, delete, and each is composed only
            // when its callback was supplied.
            onSave?.let { AttachmentButton(
                AppIcons.OutlinedStyle.Download,
                R.string.save,
                onClick = { onSave(attachment) },
            )}

            onShare?.let { AttachmentButton(
                AppIcons.OutlinedStyle.Share,
                R.string.share,
                onClick = { onShare(attachment) },
            )}

            onDelete?.let { AttachmentButton(
                AppIcons.OutlinedStyle.NavbarDelete,
                R.string.delete,
                onClick = { onDelete(attachment) },
            )}
        }
    }

    /**
     * The check lowercases the MIME type before looking for "image", so "IMAGE/PNG" gets the image
     * icon. A null type, or any other type such as "application/zip", falls back to the PDF icon.
     */
    private fun attachmentIcon(attachment: AttachmentItem): ImageVector =
        if (attachment.mimeType?.lowercase(Locale.getDefault())?.contains("image") == true) {
            AppIcons.OutlinedStyle.Image
        } else {
            AppIcons.OutlinedStyle.PdfFile
        }

    /**
     * The whole row is the toggle: tapping anywhere flips showAll, which both drives the arrow
     * rotation here and the list visibility in invoke.
     */
    @Composable
    fun Header(
        attachments: List<AttachmentItem>,
        showAll: MutableState<Boolean>,
    ) {
        Row(
            modifier = Modifier
                .clickable { showAll.value = !showAll.value }
                .padding(
                    vertical = AppTheme.spacing.sm,
                    horizontal = AppTheme.spacing.md,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                AppIcons.OutlinedStyle.Attachment,
                contentDescription = null,
                tint = AppTheme.colors.neutral.onSurface,
            )

            Spacers.IconGap()

            Column(modifier = Modifier.weight(1f)) {
                Texts.Label.Text(
                    text = stringResource(
                        R.string.attachments_header_count,
                        attachments.size,
                    ),
                    maxLines = 1,
                )

                Spacers.LineGap()

                Texts.button.TextResource(
                    id = R.string.attachments_show_all,
                    maxLines = 1,
                )
            }

            Icon(
                AppIcons.OutlinedStyle.ArrowDown,
                contentDescription = null,
                modifier = Modifier.rotate(
                    -animateFloatAsState(
                        targetValue = if (showAll.value) EXPANDED_ROTATION else 0f,
                        animationSpec = spring(stiffness = 200f),
                    ).value
                ),
                tint = AppTheme.colors.secondary.main,
            )
        }
    }

    /**
     * Unlike the decorative icons elsewhere, which pass a null contentDescription, these buttons
     * get an accessible label from the string resource.
     */
    @Composable
    private fun AttachmentButton(
        icon: ImageVector,
        @StringRes stringRes: Int,
        onClick: () -> Unit,
    ) {
        IconButton(onClick = onClick) {
            Icon(
                icon,
                contentDescription = stringResource(stringRes),
                tint = AppTheme.colors.secondary.main,
            )
        }
    }

    @Composable
    operator fun invoke(
        attachments: List<AttachmentItem>,
        onClick: (AttachmentItem) -> Unit,
        modifier: Modifier = Modifier,
        onDelete: ((AttachmentItem) -> Unit)? = null,
        onSave: ((AttachmentItem) -> Unit)? = null,
        onShare: ((AttachmentItem) -> Unit)? = null,
    ) {
        // An empty list composes nothing at all, so no spacer or divider is left behind.
        if (attachments.isEmpty()) return

        // Previews always show the expanded list
        val showAll = if (LocalInspectionMode.current) {
            remember { mutableStateOf(true) }
        } else {
            // The state is keyed on the list size, so it resets whenever the count changes. Two or
            // fewer attachments start expanded and have no Header to collapse them. Three or more
            // start collapsed: 3 <= 2 is false, so showAll starts false.
            remember(attachments.size) { mutableStateOf(attachments.size <= 2) }
        }
        Spacers.SectionGap()
        // This uses the same threshold as the initial state above, so the Header only ever appears
        // for a list that starts collapsed.
        if (attachments.size > 2) {
            DefaultDivider(
                paddingTop = AppTheme.spacing.md,
                paddingBottom = AppTheme.spacing.md,
            )
            Header(attachments, showAll)
        }
        DefaultDivider(
            paddingTop = AppTheme.spacing.md,
            paddingBottom = AppTheme.spacing.md,
        )

        AnimatedVisibility(
            visible = showAll.value,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            Column {
                // The caller's modifier is passed to every row rather than to the surrounding
                // layout. A divider follows each row, including the last one.
                for (attachment in attachments) {
                    Attachment(
                        attachment = attachment,
                        onClick = onClick,
                        onDelete = onDelete,
                        onSave = onSave,
                        onShare = onShare,
                        modifier = modifier,
                    )
                    DefaultDivider(
                        paddingTop = AppTheme.spacing.md,
                        paddingBottom = AppTheme.spacing.md,
                    )
                }
            }
        }
    }

    /**
     * A half turn, so the downward arrow points up when the list is expanded.
     */
    private const val EXPANDED_ROTATION = 180f
}
