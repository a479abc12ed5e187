/*
 * Shows an information dialog with a title and message, adding the online-portal button and its
 * link only when the caller is online and has a usable URL.
 */
package de.torvonia.amg.mydata.contact

import android.content.Context
import de.torvonia.amg.base.core.dialogs.DialogRequestCodes
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import de.torvonia.amg.mydata.R
import de.torvonia.common.core.android.ext.requireActivity

fun showCommunicationDialog(
    context: Context,
    title: String?,
    message: String,
    isOnline: Boolean,
    url: String? = null,
) {
    // For example, isOnline true with a blank URL gives no button, no link and callback id -1.
    val hasUrl = isOnline && !url.isNullOrBlank()
    // request code of the online portal action
    val requestCode = if (hasUrl) DialogRequestCodes.REQUEST_CODE_ONLINE_PORTAL else -1
    val actionResId  = if (hasUrl) R.string.onlineportal else null
    val urlLink = if (hasUrl) url else null

    InformationDialogFragment.Launcher.show(
        activity = context.requireActivity(),
        title = title,
        text = message,
        submitButtonText = actionResId,
        submitButtonLink = urlLink,
        callbackId = requestCode
    )
}
