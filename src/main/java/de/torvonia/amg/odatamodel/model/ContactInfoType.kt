/*
 * Maps raw identifier strings to a fixed set of contact-info kinds.
 */
package de.torvonia.amg.odatamodel.model

enum class ContactInfoType {
    PHONE_TIMES,
    OPEN_TIMES,
    DESCRIPTION,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other string, including lowercase variants,
         * yields UNKNOWN instead of throwing.
         */
        fun fromId(id: String): ContactInfoType {
            return when(id) {
                "TELEFONZEITEN" -> PHONE_TIMES
                "OEFFNUNGSZEITEN" -> OPEN_TIMES
                "BESCHREIBUNG" -> DESCRIPTION
                else -> UNKNOWN
            }
        }
    }
}
