/*
 * Describes one document by id; both name fields may be omitted and then default to null.
 */
package app.selbetro

import app.common.guid.Guid

import java.time.ZonedDateTime

data class SelbeTroEntry(
    val docId: Guid,
    val context: String?,
    val documentName: String? = null,
    val firstName: String? = null,
    val creationDate: ZonedDateTime?,
)
