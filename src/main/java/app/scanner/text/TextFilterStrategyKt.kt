/*
 * Converts the scanner's text filter strategy into the OCR library's same-named enum value.
 */
package app.scanner.text

import app.ocr.TextFilterStrategy as OcrTextFilterStrategy

/**
 * The `when` lists every case with no `else`, so a new enum case won't compile until mapped.
 */
fun TextFilterStrategy.toTextFilterType(): OcrTextFilterStrategy = when(this){
    TextFilterStrategy.Document -> OcrTextFilterStrategy.Document
    TextFilterStrategy.LcdDotMatrixDisplay -> OcrTextFilterStrategy.LcdDotMatrixDisplay
}
