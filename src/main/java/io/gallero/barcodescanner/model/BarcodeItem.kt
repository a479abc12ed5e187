/*
 * Wraps one decoded barcode and derives three fields once in init: the int code becomes a
 * BarcodeType, the JSON string goes to BarCodeJsonParser for a formatted result, and string-keyed
 * metadata is narrowed to known keys.
 */
package io.gallero.barcodescanner.model

import android.graphics.Bitmap
import android.graphics.Point
import app.barcode.parser.BarCodeJsonParser

class BarcodeItem(val rawString : String,
                  jsonString: String,
                  val rawBytes : ByteArray,
                  decodedType : Int,
                  val image : Bitmap?,
                  val pointsList : List<Point>,
                  metadataInternal : Map<String, String>) {

    val type : BarcodeType

    val formattedResult : BarCodeFormattedResult?

    val metadata : Map<BarcodeMetadataKey, String>

    init {
        type = typeFromInt(decodedType)
        formattedResult = BarCodeJsonParser.parse(jsonString)
        // Keys that don't exactly match a BarcodeMetadataKey name are dropped first, so valueOf
        // never gets an unknown name; a key in different case is discarded.
        metadata = metadataInternal
                .filterKeys { key -> BarcodeMetadataKey.values().map { it.name }.any { it == key } }
                .mapKeys { entry -> BarcodeMetadataKey.valueOf(entry.key) }
    }

    /**
     * Codes 9 and 16, and anything outside 0 to 19, fall to UNKNOWN; for example 11 gives QR_CODE
     * and 9 gives UNKNOWN.
     */
    private fun typeFromInt(value: Int) = when(value) {
        0 -> BarcodeType.AZTEC
        1 -> BarcodeType.CODABAR
        2 -> BarcodeType.CODE_39
        3 -> BarcodeType.CODE_93
        4 -> BarcodeType.CODE_128
        5 -> BarcodeType.DATA_MATRIX
        6 -> BarcodeType.EAN_8
        7 -> BarcodeType.EAN_13
        8 -> BarcodeType.ITF
        10 -> BarcodeType.PDF_417
        11 -> BarcodeType.QR_CODE
        12 -> BarcodeType.RSS_14
        13 -> BarcodeType.RSS_EXPANDED
        14 -> BarcodeType.UPC_A
        15 -> BarcodeType.UPC_E
        17 -> BarcodeType.MSI_PLESSEY
        18 -> BarcodeType.IATA_2_OF_5
        19 -> BarcodeType.INDUSTRIAL_2_OF_5
        else -> BarcodeType.UNKNOWN
    }

}
