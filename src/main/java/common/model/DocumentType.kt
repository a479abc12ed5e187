/*
 * Maps document categories to the lowercase strings stored as their mime type, and resolves
 * localized display names from a string array resource cached per locale. Lookups by mime type go
 * through a map built once when the companion initializes. Localized names are indexed by enum
 * ordinal.
 */
package common.model

import android.content.Context
import gallero.common.R
import java.util.Locale

enum class DocumentType(val mimeType: String) {
    ACADEMIA("academia"),
    ACCOUNTING("accounting"),
    APPLICATION("application"),
    BUSINESS_CARD("businesscard"),
    CASE_FILE("casefile"),
    CERTIFICATE("certificate"),
    CONFIRMATION("confirmation"),
    CONTRACT("contract"),
    DELIVERY_NOTE("deliverynote"),
    DISCOUNT("discount"),
    FORM("form"),
    HEALTH("health"),
    HOME("home"),
    INFO("info"),
    INVOICE("invoice"),
    MANUAL("manual"),
    OFFER("offer"),
    ORDER("order"),
    PAYMENT_REMINDER("paymentreminder"),
    PAY_SLIP("payslip"),
    POLICY("policy"),
    POWER_OFF_ATTORNEY("powerofattorney"),
    PRESS_RELEASE("pressrelease"),
    RECEIPT("receipt"),
    REPORT("report"),
    STATEMENT("statement"),
    STUDIES("studies"),
    TAC("tac"),
    TAX("tax"),
    TERMINATION("termination"),
    TICKET("ticket"),
    UNKNOWN("unknown"),
    WILL("will");

    fun getLocalizedName(context: Context): String {
        // Relies on R.array.document_types listing names in the same order as the enum constants.
        // If the array is shorter, the later constants throw IndexOutOfBoundsException.
        return loadDocumentTypes(context)[ordinal]
    }

    companion object {

        /**
         * Shared cache state for loadDocumentTypes: the locale the array was last loaded for, and
         * that array.
         */
        private var locale: Locale? = null
        private var documentTypes: List<String> = emptyList()

        private val documentTypesByMimeType: HashMap<String, DocumentType>

        init {
            documentTypesByMimeType = HashMap()
            for (value in values()) {
                documentTypesByMimeType[value.mimeType] = value
            }
        }

        @JvmStatic
        fun fromMimeType(mimeType: String): DocumentType {
            // The match is exact and case-sensitive: "invoice" gives INVOICE, while "Invoice" or
            // any unlisted string gives UNKNOWN.
            return documentTypesByMimeType[mimeType] ?: UNKNOWN
        }

        // Reloads the localized names only when the configured locale instance changes
        private fun loadDocumentTypes(context: Context): List<String> {
            val configuration = context.resources.configuration
            val currentLocale = configuration.locale
            if (currentLocale !== locale) {
                locale = currentLocale
                documentTypes = context.resources.getStringArray(R.array.document_types).toList()
            }
            return documentTypes ?: emptyList()
        }
    }
}
