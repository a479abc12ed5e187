package app.barcode.parser

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import io.gallero.barcodescanner.model.DEMedicalPlan.DEMedicalPlanDocument
import io.gallero.barcodescanner.model.IDCardPDF417.IDCardPDF417Document
import io.gallero.barcodescanner.model.MedicalCertificate.MedicalCertificateDocument
import io.gallero.barcodescanner.model.SEPA.SEPADocument
import io.gallero.barcodescanner.model.VCard.VCardDocument
import io.gallero.barcodescanner.model.aamva.AAMVADocument
import io.gallero.barcodescanner.model.boardingPass.BoardingPassDocument
import io.gallero.barcodescanner.model.gs1.Gs1Document
import io.gallero.barcodescanner.model.swissqr.SwissQRDocument

/***
 * This class is responsible for parsing the QR Code result in a Structured, Readable types.
 */
object BarCodeJsonParser {

    /***
     * This method parses a raw json [String] into [BarCodeFormattedResult]. Null will be returned if the string is empty
     * or its document format is missing or unknown.
     * @param jsonString a [String] representing a json structured string to parse.
     */
    fun parse(jsonString: String?): BarCodeFormattedResult? {
        // A null or empty input returns null before Gson is created, so Gson never sees an empty
        // document.
        if (jsonString.isNullOrEmpty())
            return null

        val parser = Gson()
        // The JSON is parsed twice: once as a generic object only to read "documentFormat" and
        // pick the type, then in full as that type. A missing format returns null. Malformed JSON
        // makes Gson throw instead of returning null.
        val documentFormat = parser.fromJson(jsonString, JsonObject::class.java).get("documentFormat")?.asString ?: return null
        // Unlisted format names return null. "DisabilityCertificate" is read as a
        // MedicalCertificateDocument.
        return when (documentFormat) {
            "SwissQR" -> parser.fromJson(jsonString, SwissQRDocument::class.java)
            "SEPA" -> parser.fromJson(jsonString, SEPADocument::class.java)
            "VCard" -> parser.fromJson(jsonString, VCardDocument::class.java)
            "AAMVA" -> parser.fromJson(jsonString, AAMVADocument::class.java)
            "IDCardPDF417" -> parser.fromJson(jsonString, IDCardPDF417Document::class.java)
            "BoardingPass" -> parser.fromJson(jsonString, BoardingPassDocument::class.java)
            "GS1" -> parser.fromJson(jsonString, Gs1Document::class.java)
            "DisabilityCertificate" -> parser.fromJson(jsonString, MedicalCertificateDocument::class.java)
            "DEMedicalPlan" -> parser.fromJson(jsonString, DEMedicalPlanDocument::class.java)
            else -> null
        }
    }
}
