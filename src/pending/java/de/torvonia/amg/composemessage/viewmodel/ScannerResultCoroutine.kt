package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.amg.composemessage.usecases.AttachmentResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter

internal suspend fun scannerResultCoroutine(
    viewModel: ComposeMessageViewModel,
    scannerParameter: ScannerParameter
): AttachmentResult {

    val bytes = viewModel.scannerCore.getLatestSnapshot()
    val attachmentResult = viewModel.attachmentUseCase.addAttachment(
        bytes,
        scannerParameter.category
    )
    // Cleared only after the snapshot is passed on; if addAttachment throws, the data stays.
    viewModel.scannerCore.clearScannerData()
    return attachmentResult
}
