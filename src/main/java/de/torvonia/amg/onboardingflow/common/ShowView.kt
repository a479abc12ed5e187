/*
 * Helpers that show Compose content by writing it into a shared AtomicStateHolder of ComposeViews,
 * then suspend until that content resumes the continuation it was handed. Dialog content goes in
 * the dialog slot, and that slot is cleared once the dialog resumes. View content goes in the
 * content slot and stays there after resuming, until a later update replaces it.
 */
package de.torvonia.amg.onboardingflow.common

import de.torvonia.amg.onboardingflow.common.compose.clearViewsAction
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

// What the awaited fragment replacement runs before its commit: the loading view goes, so the
// step's own screen shows.
val dismissDialog: (AtomicStateHolder<ComposeViews>) -> Unit = clearViewsAction
val resetView: (AtomicStateHolder<ComposeViews>) -> Unit = clearViewsAction
val clearView: (AtomicStateHolder<ComposeViews>) -> Unit = clearViewsAction
val hideView = FragmentRemover()

suspend fun showComposeDialogBlocking(composeViews: AtomicStateHolder<ComposeViews>,
                                      getDialog: (CancellableContinuation<Unit>) -> ComposableContent) {
    showComposeDialogBlockingWithResult<Unit>(composeViews, getDialog)
}

suspend fun <R> showComposeDialogBlockingWithResult(
    composeViews: AtomicStateHolder<ComposeViews>,
    getDialog: (CancellableContinuation<R>) -> ComposableContent
): R {
    // Suspends until the dialog content resumes the continuation. A cancellation throws here, so
    // the clearing step below is skipped and the dialog slot keeps its content.
    val result = suspendCancellableCoroutine { continuation: CancellableContinuation<R> ->
        composeViews.update { oldState ->
            oldState.copy(dialog = getDialog(continuation))
        }
    }
    composeViews.update { oldState ->
        oldState.copy(dialog = null)
    }
    return result
}

fun updateDialog(
    composeViews: AtomicStateHolder<ComposeViews>,
    dialog: ComposableContent?
) {
    // This writes the content slot, not the dialog slot, and it returns without suspending.
    composeViews.update { oldState ->
        oldState.copy(content = dialog)
    }
}

suspend fun showComposeViewBlocking(composeViews: AtomicStateHolder<ComposeViews>,
                                    getView: (CancellableContinuation<Unit>) -> ComposableContent) {
    showComposeViewBlockingWithResult<Unit>(composeViews, getView)
}

suspend fun <R> showComposeViewBlockingWithResult(
    composeViews: AtomicStateHolder<ComposeViews>, getView: (CancellableContinuation<R>) -> ComposableContent
): R = suspendCancellableCoroutine { continuation ->
    composeViews.update { oldState ->
        oldState.copy(content = getView(continuation))
    }
}
