package io.gallero.sdk.ui.entity.workflow

import io.gallero.sdk.ui.utils.Event

/**
 * A step error that the workflow screen shows; it reaches the screen through the view model's events.
 */
class WorkflowError (
    val errorWithCode: Int,
    val localizedDescription: String,
    val showMode: ShowMode,
) : Event {
    /**
     * Picks whether localizedDescription appears as a dialog or a toast.
     */
    enum class ShowMode { DIALOG, TOAST }
}
