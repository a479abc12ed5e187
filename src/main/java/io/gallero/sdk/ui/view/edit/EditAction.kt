package io.gallero.sdk.ui.view.edit

import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.utils.Event

/**
 * Sealed class of the edit actions.
 */
sealed class EditAction : Event {
    /**
     * Emitted with the edited page, which the activity returns under RESULT_OK.
     */
    data class Save(
            val page: Page
    ) : EditAction()
}
