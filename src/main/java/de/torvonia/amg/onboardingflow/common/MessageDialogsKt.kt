/*
 * Fragment helpers that hide the keyboard and then show an alert dialog whose target is the
 * calling fragment.
 */
package de.torvonia.amg.onboardingflow.common

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.amg.base.core.extensions.hideKeyboard
import de.torvonia.common.core.android.Message

fun Fragment.showMessageDialog(
    message: Message,
    requestCode: Int = -1,
    @StringRes buttonText: Int = R.string.confirm
) {
    activity?.hideKeyboard()
    // requireActivity throws if the fragment is detached, while the hideKeyboard call above is
    // just skipped when activity is null.
    AlertDialogFragment.show(
        activity = requireActivity(),
        message = message,
        targetFragment = this,
        callbackId = requestCode,
        buttonText = buttonText
    )
}

fun Fragment.showInternalError(requestCode: Int = -1) {
    activity?.hideKeyboard()
    // Uses the fixed internal_error text with the default button.
    showMessageDialog(Message.Id(R.string.internal_error), requestCode)
}
