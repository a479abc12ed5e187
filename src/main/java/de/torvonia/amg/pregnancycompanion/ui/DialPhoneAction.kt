/*
 * Opens the phone dialer prefilled with the stored number whenever this zero-argument callback is
 * invoked.
 */
package de.torvonia.amg.pregnancycompanion.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

class DialPhoneAction(
        private val context: Context,
        private val phoneNumber: String,
) : Function0<Unit> {
    private fun dialPhoneNumber() {
        // ACTION_DIAL only fills in the dialer; the user still has to place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        // The number is encoded into the scheme-specific part of the URI.
        val data = Uri.fromParts("tel", phoneNumber, null)
        intent.data = data
        context.startActivity(intent)
    }

    override fun invoke() {
        return dialPhoneNumber()
    }
}
