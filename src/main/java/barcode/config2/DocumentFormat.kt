/*
 * Lists the document formats the scanner can accept, each with a string label. The when in
 * getLabel has no else branch, so a new entry will not compile until it is given a label.
 */
package barcode.config2

/**
 * Possible document formats that can be accepted by the Barcode Scanner.
 */

enum class DocumentFormat {
    AAMVA,
    BOARDING_PASS,
    DE_MEDICAL_PLAN,
    MEDICAL_CERTIFICATE,
    ID_CARD_PDF_417,
    SEPA,
    SWISS_QR,
    GS1,
    VCARD;

    fun getLabel(): String {
        return when (this) {
            AAMVA -> "AAMVA"
            BOARDING_PASS -> "BoardingPass"
            DE_MEDICAL_PLAN -> "DEMedicalPlan"
            // This label does not follow the entry's name.
            MEDICAL_CERTIFICATE -> "DisabilityCertificate"
            ID_CARD_PDF_417 -> "IDCardPDF417"
            SEPA -> "SEPA"
            SWISS_QR -> "SwissQR"
            GS1 -> "GS1"
            VCARD -> "VCard"
        }
    }

}
