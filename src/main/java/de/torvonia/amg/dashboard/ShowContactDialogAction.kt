/*
 * Click action that opens the contact dialog on the FragmentActivity found from the context.
 */
package de.torvonia.amg.dashboard

import android.content.Context

import de.torvonia.amg.base.core.extensions.findFragmentActivity
import de.torvonia.amg.contact.ContactDialog

internal class ShowContactDialogAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        // When no activity is found, the call does nothing.
        context.findFragmentActivity()?.let { activity ->
            ContactDialog.show(activity)
        }
    }
}
