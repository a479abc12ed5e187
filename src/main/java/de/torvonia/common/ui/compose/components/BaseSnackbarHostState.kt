/*
 * Shows one snackbar at a time. Each showSnackbar call waits for the mutex, puts a SnackbarData
 * holding its continuation into currentSnackbarData, which Compose can observe, and suspends until
 * that continuation is resumed; the value it is resumed with is the returned SnackbarResult.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Stable
class BaseSnackbarHostState {

    var currentSnackbarData by mutableStateOf<SnackbarData?>(null)
        private set

    /**
     * Makes showSnackbar calls take turns, so a second caller waits until the first call's
     * suspension ends and its data is cleared.
     */
    private val mutex = Mutex()

    fun dismissCurrentSnackbar() = currentSnackbarData?.dismiss()

    suspend fun showSnackbar(
        message: String,
        style: SnackbarStyle,
        icon: ImageVector? = null,
        actionLabel: String? = null,
        onActionClick: () -> Unit = {},
        duration: SnackbarDuration = SnackbarDuration.Short,
    ): SnackbarResult = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                val snackbarData = SnackbarData(
                    message = message,
                    style = style,
                    icon = icon,
                    actionLabel = actionLabel,
                    onActionClick = onActionClick,
                    duration = duration,
                    continuation = continuation
                )
                currentSnackbarData = snackbarData
            }
        } finally {
            // Runs after a resume and after a cancellation, so a cancelled caller does not leave
            // its snackbar in currentSnackbarData.
            currentSnackbarData = null
        }
    }
}
