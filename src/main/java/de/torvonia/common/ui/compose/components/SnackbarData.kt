package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.CancellableContinuation

/**
 * Holds the content and configuration of a snackbar.
 */
@Stable
class SnackbarData(
    val message: String,
    val style: SnackbarStyle,
    val icon: ImageVector?,
    val actionLabel: String?,
    val onActionClick: () -> Unit,
    val duration: SnackbarDuration,
    private val continuation: CancellableContinuation<SnackbarResult>
) {
    /**
     * Resumes the coroutine with [SnackbarResult.Dismissed] if it is still active.
     */
    fun dismiss() {
        // A continuation can be resumed only once, so this check turns repeated or late calls into
        // no-ops instead of an IllegalStateException.
        if (continuation.isActive) {
            continuation.resume(SnackbarResult.Dismissed, null)
        }
    }

    /**
     * Resumes the coroutine with [SnackbarResult.ActionPerformed] and triggers the action
     * if it is still active.
     */
    fun performAction() {
        // The action runs only on the first resume; after a dismissal, neither the result nor
        // onActionClick happens.
        if (continuation.isActive) {
            continuation.resume(SnackbarResult.ActionPerformed, null)
            onActionClick()
        }
    }
}
