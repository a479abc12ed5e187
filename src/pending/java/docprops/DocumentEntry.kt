package docprops

import io.gallero.genericdocument.entity.DocumentProperties

/**
 * One entry of the document properties table: the document type path mapped to the text shown
 * for it.
 */
fun documentEntry(displayText: String, path: String): Pair<String, DocumentProperties> =
    path to DocumentProperties(displayText)
