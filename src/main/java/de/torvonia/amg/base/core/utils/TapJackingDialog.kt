/*
 * Shows a tap-jacking warning with a single confirm button that only closes the dialog.
 */
package de.torvonia.amg.base.core.utils

import android.app.AlertDialog
import android.content.Context
import de.torvonia.amg.R
object TapJackingDialog {

    fun showTapJackingWarning(context: Context) {
        AlertDialog.Builder(context, R.style.Theme_AMG_Dialog)
            .setMessage(context.getString(R.string.tap_jacking_detected))
            .setPositiveButton(R.string.confirm) { d, _ -> d.dismiss() }
            .create()
            .show()
    }
}
