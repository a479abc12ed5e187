package app.scanner.text

/**
 *
The TextFilterStrategy class describes which type of text filter should be used for text scanning.
TextFilterStrategy.Document
The text detection should be optimized for documents.
TextFilterStrategy.LcdDotMatrixDisplay
The text detection should be optimized for LCD or dot-matrix displays.
 */
enum class TextFilterStrategy {
    /**
     * Each constant needs a matching branch in toTextFilterType, which has no else.
     */
    Document, LcdDotMatrixDisplay
}
