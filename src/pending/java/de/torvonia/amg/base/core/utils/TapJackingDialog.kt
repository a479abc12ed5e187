package de.torvonia.amg.base.core.utils

import android.app.AlertDialog
import android.content.Context
import resources.AppResources

object TapJackingDialog {

    /**
     * Purely a notice: the confirm button only dismisses and triggers nothing else.
     */
    fun showTapJackingWarning(context: Context) {
        AlertDialog.Builder(context, AppResources.StyleRes.Theme_AMG_Dialog)
            .setMessage(context.getString(AppResources.StringResources.tap_jacking_detected))
            .setPositiveButton(AppResources.StringResources.confirm) { d, _ -> d.dismiss() }
            .create()
            .show()
    }
}
