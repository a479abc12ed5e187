/*
 * Converts between the Attachment model and AttachmentEntity in both directions. toEntity
 * Base64-encodes the binary content and parses the string ids into Guid values. toModel reverses
 * both steps and turns missing Boolean flags into false.
 */
package app.attachments

import android.util.Base64
import app.common.guid.Guid
import de.torvonia.amg.odata.model.attachments.AttachmentEntity
import de.torvonia.amg.odatamodel.model.Attachment

object AttachmentMapper {

    fun toEntity(attach: Attachment): AttachmentEntity {
        // toModel decodes with the same Base64.DEFAULT flag, so the text round-trips back to the
        // original bytes.
        val content = Base64.encodeToString(attach.binContent, Base64.DEFAULT)
        val attachmentId = Guid.parse(attach.attachmentId)
        val size = attach.fileSize
        val isBinaer = attach.isBin
        val mimTyp = attach.mimeType
        val name = attach.fileName
        val owner = attach.owner
        val typ = attach.fileType
        val isContentHtml = attach.isHtml
        // A null messageId stays null instead of being parsed.
        val messageId = attach.messageId?.let { Guid.parse(it) }

        return AttachmentEntity(
            content = content,
            attachmentId = attachmentId,
            size = size,
            isBinaer = isBinaer,
            mimeTyp = mimTyp,
            name = name,
            owner = owner,
            type = typ,
            isContentHtml = isContentHtml,
            messageId = messageId
        )
    }

    fun toModel(anhang: AttachmentEntity): Attachment {
        // Null content stays null rather than decoding to an empty array.
        val content = anhang.content?.let { Base64.decode(it, Base64.DEFAULT) }
        val key: String = anhang.attachmentId.toString()
        val size: Int? = anhang.size
        // A null flag in the entity becomes false in the model.
        val isBinaer: Boolean = anhang.isBinaer ?: false
        val mimTyp: String? = anhang.mimeTyp
        val name: String? = anhang.name
        val owner: String? = anhang.owner
        val typ: String? = anhang.type
        val isContentHtml: Boolean = anhang.isContentHtml ?: false
        val messageId: String? = anhang.messageId?.toString()

        // The arguments are positional, so their order must match the Attachment constructor; the
        // ninth and tenth are passed as null.
        return Attachment(
            content,
            key,
            size,
            isBinaer,
            mimTyp,
            name,
            owner,
            typ,
            null,
            null,
            isContentHtml,
            messageId
        )
    }

}
