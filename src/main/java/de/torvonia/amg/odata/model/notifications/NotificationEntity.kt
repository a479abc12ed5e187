package de.torvonia.amg.odata.model.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses NotificationEntityJsonAdapter. No property is nullable or
 * has a default, so each of the nine JSON keys must be present and non-null, or parsing throws.
 */
@JsonClass(generateAdapter = true)
data class NotificationEntity(

    /**
     * Benachrichtigungsart
     *
     */
    @Json(name = "kommunikationsArt") val type: String,
    /**
     * Eindeutige Identifizierung
     *
     */
    @Json(name = "uniqueId") val uniqueId: Int,
    /**
     * Kommunikation ID
     *
     */
    @Json(name = "kommId") val communicationId: String,

    @Json(name = "counter") val counter: String,
    /**
     * Kommunikation (Telefonnummer oder E-Mailadresse)
     *
     */
    @Json(name = "kommunikation") val value: String,

    /**
     * Ländervorwahl für die Telefonnummer
     *
     */
    @Json(name = "laenderVorwahl") val countryAreaCode: String,

    /**
     * Flag wenn benachrichtigt werden soll
     *
     */
    @Json(name = "benachrichtigung") val isSelected: Boolean,

    /**
     * Flag wenn die Benachrichtigung aktiv ist
     *
     */
    @Json(name = "benachrichtigungAktiv") val isActive: Boolean,

    /**
     * Flag wenn der Wert nur aus einer Auswahlliste ausgewählt werden soll.
     *
     */
    @Json(name = "isNurAuswahlliste") val isDropdownSelection: Boolean,
)
