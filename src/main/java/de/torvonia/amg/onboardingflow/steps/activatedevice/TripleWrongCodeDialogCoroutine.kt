/*
 * Shows a dialog asking whether the user has difficulty activating the device, with an option to
 * request the code again, and suspends the calling coroutine until the dialog's close callback
 * supplies a result.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.amg.onboardingflow.common.showComposeDialogBlockingWithResult
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlin.coroutines.resume

/**
 * The return type is inferred from the helper and from the value passed to cont.resume; no
 * separate primary-button handler is passed, so onClose is the only place the result is delivered.
 */
suspend fun tripleWrongCodeDialog(composeViews: AtomicStateHolder<ComposeViews>) = showComposeDialogBlockingWithResult(composeViews) { cont ->
    CustomDialog(
        title = Message.Id(R.string.device_activation_do_you_have_difficulty),
        message = Message.Id(R.string.device_activation_do_you_have_difficulty_info),
        primaryButton = Message.Id(R.string.device_activation_code_again_request),
        showCloseBtn = true,
        // Hands the dialog's result back to the suspended caller
        onClose = { cont.resume(it) }
    )
}
