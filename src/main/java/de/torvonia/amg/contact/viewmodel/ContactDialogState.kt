/*
 * Mutable dialog state: all three flags start false, and address, opening hours and person stay
 * null until set.
 */
package de.torvonia.amg.contact.viewmodel

data class ContactDialogState(
    var showLoadingProgress: Boolean = false,
    var sendButtonEnabled: Boolean = false,
    var showWaitingForNetworkMessage: Boolean = false,
    var address: ContactDialogAddress? = null,
    var openingHours: ContactDialogOpeningHours? = null,
    var person: ContactDialogPerson? = null
)
