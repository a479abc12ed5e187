/*
 * Sets the maximum upload size from loadMaxUploadSizeOf, or 12 on failure.
 */
package de.torvonia.amg.composemessage.viewmodel

private suspend fun ComposeMessageViewModel.initialLoad() {
    setMaxUploadSize(
        loadMaxUploadSizeOf().fold(
            onSuccess = { it },
            onFailure = { 12 }
        )
    )
}
