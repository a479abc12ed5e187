/*
 * Callbacks through which a contact dialog requests a call or closes itself.
 */
package de.torvonia.amg.contact.viewmodel

interface ContactDialogListener {
    fun onCallRequested()
    fun close()
}
