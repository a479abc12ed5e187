/*
 * Declares callbacks for a scanner result that may be null, given with its parameter, for removing
 * one attachment, and for closing.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter

interface ComposeAttachmentHandler {
    fun onScannerResult(
        parameter: ScannerParameter,
        result: ScannerMediaResult?
    )

    fun removeAttachment(attachment: Attachment)

    fun close()
}
