package de.torvonia.amg.contact.viewmodel

/**
 * Three display lines of an address; none of them may be null.
 */
data class ContactDialogAddress(
    /**
     * Additional description of the address, eg. "Poststelle"
     */
    val description: String,
    /**
     * The street and the number
     */
    val streetAndNumber: String,
    /**
     * The zip code and the place name
     */
    val zipAndPlace: String
)
