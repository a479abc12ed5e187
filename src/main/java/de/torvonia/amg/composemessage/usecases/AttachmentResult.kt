/*
 * Models an attachment outcome as success, too-large (keeping the attachments and maxSize), or
 * failure.
 */
package de.torvonia.amg.composemessage.usecases

import de.torvonia.amg.odatamodel.model.Attachment

/**
 * Being sealed, a when over it can be exhaustive without else.
 */
sealed class AttachmentResult {

    data class Success(val attachments: List<Attachment>) : AttachmentResult()
    data class AttachmentTooLarge(val attachments: List<Attachment>, val maxSize: Int) : AttachmentResult()
    data class Error(val throwable: Throwable) : AttachmentResult()
}
