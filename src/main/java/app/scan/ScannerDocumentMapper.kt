/*
 * Converts a ScannerDocument into a ScanEntity in one call, copying each field across by name.
 */
package app.scan

import android.util.Base64
import app.common.guid.Guid
import de.torvonia.amg.odata.model.scanner.ScanEntity
import de.torvonia.amg.odatamodel.model.ScannerDocument

internal object ScannerDocumentMapper {
    fun toScanEntity(document: ScannerDocument): ScanEntity {
        with(document) {
            // Base64.DEFAULT inserts line breaks into the encoded content, and a null fileBinary
            // leaves content null; documentId is parsed into a Guid.
            return ScanEntity(
                content = fileBinary?.let { Base64.encodeToString(it, Base64.DEFAULT) },
                date = timestamp,
                docID = Guid.parse(documentId),
                context = category,
                name = fileName,
                status = status,
                type = fileType,
                familyWelreniaId = familyWelreniaId
            )
        }
    }
}
