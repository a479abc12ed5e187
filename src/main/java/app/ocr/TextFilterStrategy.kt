/*
 * Names the text filtering modes, each of which TesseractTextRecognizer maps to a native strategy.
 */
package app.ocr

enum class TextFilterStrategy {

    Document,

    LicensePlateClassic,

    LicensePlateML,

    LcdDotMatrixDisplay
}
