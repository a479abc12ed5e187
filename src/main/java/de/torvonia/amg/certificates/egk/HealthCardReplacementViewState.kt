/*
 * Holds the screen's fields. The view model replaces it with copies, and uiState recomputes
 * isButtonEnabled and the accessibility reason on each change.
 */
package de.torvonia.amg.certificates.egk

import de.torvonia.common.core.android.Message
import ui.message.ErrorNotice

data class HealthCardReplacementViewState(
    var showProgress: Boolean = false,
    var isButtonEnabled: Boolean = false,
    var isOnline: Boolean = false,
    var title: Message = Message.Text(""),
    val buttonAxContentDescriptionReason: ErrorNotice = ErrorNotice.UnknownError,
    val showInfoCard: Boolean = false,
)
