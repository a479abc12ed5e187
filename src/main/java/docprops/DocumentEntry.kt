package docprops

import io.gallero.genericdocument.entity.DocumentProperties

/** One entry of ModelConstants.docProps: the document type path paired with its display text. */
fun documentEntry(displayText: String, path: String): Pair<String, DocumentProperties> =
    path to DocumentProperties(defaultDisplayText = displayText)
