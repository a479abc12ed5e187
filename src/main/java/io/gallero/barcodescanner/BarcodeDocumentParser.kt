/*
 * Converts the input string to JSON through a native call, then hands that JSON to
 * BarCodeJsonParser, whose result may be null.
 */
package io.gallero.barcodescanner

import app.barcode.parser.BarCodeJsonParser
import io.gallero.barcodescanner.model.BarCodeFormattedResult

class BarcodeDocumentParser {

    private external fun parseToJson(input: String): String

    fun parse(input: String): BarCodeFormattedResult? {
        val result = parseToJson(input)
        return BarCodeJsonParser.parse(result)
    }
}
