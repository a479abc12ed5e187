/*
 * Builds a modal bottom sheet with three bordered, tappable rows shown over caller-supplied
 * content, and routes each tap to a remembered scanner media handler. ScannerBottomSheetWrapper
 * creates the handler and a coroutine scope, then gives ScannerBottomSheet three lambdas; each
 * lambda starts hiding the sheet and then calls one handler method. The caller owns
 * scannerModalState, so the sheet is opened elsewhere, while every tap here closes it.
 */
package de.torvonia.common.features.scannercore.util.components

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.torvonia.common.features.scannercore.R
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Camera
import de.torvonia.common.ui.compose.icons.outlined.Images
import de.torvonia.common.ui.compose.icons.outlined.PdfFile
import de.torvonia.common.ui.compose.modifiers.clickableWithRipple
import de.torvonia.common.ui.compose.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * Modifier order matters: clip comes before border and the click so the ripple and outline both
 * follow the small shape, and padding comes after the click so the whole padded box is tappable.
 */
@Composable
private fun BottomSheetItem(
    icon: ImageVector,
    @StringRes label: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clip(MaterialTheme.shapes.small)
            .border(2.dp, AppTheme.tokens.colors.primary, MaterialTheme.shapes.small)
            .fillMaxWidth()
            .clickableWithRipple(onClick)
            .padding(horizontal = AppTheme.dimens.spacingM, vertical = AppTheme.dimens.spacingS),
    ) {
        // The icon has no content description, so accessibility services get only the label text
        // in the same row.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = AppTheme.tokens.colors.primary,
        )

        Spacers.verticalSpacer4dp()

        // Centred vertically against the icon; the 4dp bottom padding moves the text's visual
        // centre slightly upward.
        Texts.default.TextString(
            text = stringResource(label),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(bottom = 4.dp),
            color = AppTheme.tokens.colors.primary,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Stacks the rows in a fixed order (camera, gallery, document) with spacers between them; it only
 * forwards the click lambdas and keeps no state.
 */
@Composable
private fun ScannerBottomSheet(
    onCamera: () -> Unit,
    onGallery: () -> Unit,
    onDocument: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(AppTheme.dimens.spacingM),
    ) {
        BottomSheetItem(
            icon = AppIcons.OutlinedStyle.Camera,
            label = R.string.scanner_main_bottomsheet_camera,
            onClick = onCamera,
        )

        Spacers.horizontalSpacer12dp()

        BottomSheetItem(
            icon = AppIcons.OutlinedStyle.Images,
            label = R.string.scanner_main_bottomsheet_gallery,
            onClick = onGallery,
        )

        Spacers.horizontalSpacer12dp()

        BottomSheetItem(
            icon = AppIcons.OutlinedStyle.PdfFile,
            label = R.string.scanner_main_bottomsheet_document,
            onClick = onDocument,
        )
    }
}

/**
 * The opt-in is required because ModalBottomSheetLayout and ModalBottomSheetState are marked
 * experimental in Compose Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScannerBottomSheetWrapper(
    scannerModalState: ModalBottomSheetState,
    truncateAtMaxResults: Boolean = true,
    onMediaResult: (ScannerMediaResult) -> Unit,
    onPermissionDenied: () -> Unit,
    content: @Composable () -> Unit,
) {
    // truncateAtMaxResults feeds both allowMultipleDocuments here and the later setRequested call
    // on a camera tap, so one flag drives both; with the default, each receives true.
    val mediaResultHandler = rememberScannerMediaHandler(
        allowMultipleDocuments = truncateAtMaxResults,
        onResult = onMediaResult,
        onPermissionDenied = onPermissionDenied,
    )

    // The scope is tied to this composition, so a hide animation still running is cancelled if the
    // wrapper leaves the composition.
    val scope = rememberCoroutineScope()

    // Closes the sheet without blocking the click handler.
    fun hide() = scope.launch { scannerModalState.hide() }

    // Each callback calls hide() first, but hide only launches a coroutine, so the handler method
    // runs at once while the sheet is still animating closed.
    ModalBottomSheetLayout(
        sheetContent = {
            ScannerBottomSheet(
                onCamera = {
                    hide()
                    mediaResultHandler.setRequested(truncateAtMaxResults)
                },
                onGallery = {
                    hide()
                    mediaResultHandler.dismiss()
                },
                onDocument = {
                    hide()
                    mediaResultHandler.reset()
                },
            )
        },
        sheetState = scannerModalState,
        content = { content() },
    )
}
