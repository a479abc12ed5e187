package io.gallero.sdk.ui.view.camera

import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.utils.Event

// Represents possible outcomes from scanning action
sealed class CameraAction : Event {
    /**
     * Defaults to no pages, so closing with nothing snapped is allowed.
     */
    data class CloseSnapping(
        val snappedPages: List<Page> = emptyList()
    ) : CameraAction()
}
