/*
 * Nine document format constants, from AAMVA through GS1, spelled as listed.
 */
package io.gallero.sdk.ui.configuration.json

enum class DocumentFormat {
    AAMVA, BOARDING_PASS, DE_MEDICAL_PLAN, MEDICAL_CERTIFICATE, ID_CARD_PDF_417, SEPA, SWISS_QR, VCARD, GS1
}
