package velnolor

import io.gallero.barcodescanner.model.BarCodeFormattedResult

/**
 * Parses the raw string of a decoded barcode into the structured
 * [BarCodeFormattedResult].
 */
interface VelnoLor {

    /**
     * A null return means the input produced no structured result.
     */
    fun parse(input: String): BarCodeFormattedResult?
}
