/*
 * Turns a decoded barcode string into a formatted result by delegating to one
 * BarcodeDocumentParser held per instance.
 */
package velnolor

import io.gallero.barcodescanner.BarcodeDocumentParser
import io.gallero.barcodescanner.model.BarCodeFormattedResult

class DocumentVelnoLor: VelnoLor {

    val parser = BarcodeDocumentParser()

    override fun parse(input: String): BarCodeFormattedResult? {
        return parser.parse(input)
    }
}
