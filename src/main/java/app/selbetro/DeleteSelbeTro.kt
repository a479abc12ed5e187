/*
 * Holds a document id with its optional context, creation time and attached files.
 */
package app.selbetro

import app.common.guid.Guid

import java.time.ZonedDateTime

data class DeleteSelbeTro(
    val docId: Guid,
    val context: String?,
    val creationDate: ZonedDateTime?,
    val fileList: List<SelbeTroFile>?
)
