/*
 * Update function for an AtomicStateHolder of ComposeViews. Given the current views, it returns a
 * copy whose dialog asks a yes/no question. It passes the same holder and the still-pending
 * continuation to CancelDialogCloseCallback, which handles whichever answer is chosen.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlinx.coroutines.CancellableContinuation

// Shows the "cancel process" dialog on top of the current views.
internal class CancelDialogUpdate(
    private val stable: AtomicStateHolder<ComposeViews>,
    private val cont: CancellableContinuation<suspend () -> Any?>
) : Function1<ComposeViews, ComposeViews> {
    override fun invoke(views: ComposeViews): ComposeViews {
        // The copy keeps every other field, and any dialog that is already set is replaced.
        return views.copy(
            dialog = CustomDialog(
                title = Message.Id(R.string.cancel_process),
                primaryButton = Message.Id(R.string.yes),
                secondaryButton = Message.Id(R.string.no),
                onClose = CancelDialogCloseCallback(
                    holder = stable,
                    cont = cont
                ),
            )
        )
    }

}
