/*
 * Sealed base for OCR sources; inputCount sets how many pages recognizeNextPage walks.
 */
package io.gallero.sdk.ocr.intelligence

sealed class OcrInput {

    abstract val inputCount: Int
}
