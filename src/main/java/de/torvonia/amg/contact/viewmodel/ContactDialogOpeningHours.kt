package de.torvonia.amg.contact.viewmodel

/**
 * Text may be null, but the content description is always required.
 */
data class ContactDialogOpeningHours(
    /**
     * Possibility to add text like "Mo-Mi 8-17 Uhr, Do 8-18 Uhr, Fr 8-15 Uhr"
     */
    val text: String?,
    /**
     * The content description, basically for accessability, so that vision impaired
     * people can understand all features
     */
    val contentDescription: String
)
