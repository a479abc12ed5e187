package io.gallero.sdk.ui.entity.workflow

class WorkflowError (
    val errorWithCode: Int,
    val localizedDescription: String,
    val showMode: ShowMode,
) {
    /**
     * Picks whether localizedDescription appears as a dialog or a toast.
     */
    enum class ShowMode { DIALOG, TOAST }
}
