package de.torvonia.amg.onboardingflow.common

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.bundle.AppResources
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.amg.base.core.extensions.hideKeyboard
import de.torvonia.common.core.android.Message

/**
 * Hides the keyboard before the dialog opens. A requestCode of -1 is the default when the caller
 * passes none.
 */
fun Fragment.showMessageDialog(
    message: Message,
    requestCode: Int = -1,
    @StringRes buttonText: Int = AppResources.StringResources.confirm
) {
    hideKeyboard()
    AlertDialogFragment.show(
        fragment = this,
        message = message,
        requestCode = requestCode,
        positiveButtonTextId = buttonText
    )
}

/**
 * Shows the generic internal error text with the confirm button.
 */
fun Fragment.showInternalError(requestCode: Int = -1) {
    hideKeyboard()
    showMessageDialog(Message.Id(AppResources.StringResources.internal_error), requestCode)
}
