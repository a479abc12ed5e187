package de.torvonia.amg.odatamodel.model

/**
 * All counts are nullable, so a missing value differs from zero.
 */
data class PostBox (
    // Gesamtanzahl der ungelesenen Nachrichten im Archiv
    val countUnreadArchiv: Int?,
    // Gesamtanzahl der ungelesenen Nachrichten im Posteingang
    val countUnreadInbox: Int?,
    // Anzahl der Tage, die Nachrichten aufbewahrt werden
    val storeDays: Int?,
)
