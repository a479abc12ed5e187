/*
 * Callback contract that the delete-account view model dispatches navigation events through.
 */
package de.torvonia.amg.more.settings.deleteaccount.viewmodel

interface DeleteAccountEvent {
    fun onFinished()
}
