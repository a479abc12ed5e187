package io.gallero.generictext

/**
 * Text filter strategies of the native text recognizer, with the ids the native side uses.
 */
enum class NativeTextFilterStrategy(val nativeId: Int) {
    Document(0),
    LicensePlateClassic(1),
    LicensePlateML(2),
    LcdDotMatrixDisplay(3),
}
