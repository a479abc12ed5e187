/*
 * Immutable Compose state for the login step, holding the typed credentials, an input-enabled flag
 * and an optional error message. The derived properties are recomputed on every read rather than
 * stored.
 */
package de.torvonia.amg.onboardingflow.steps.login

import androidx.compose.runtime.Stable
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import app.credentials.Username
import ui.message.ErrorNotice

@Stable
data class LoginViewState(
    val username: Username = Username.empty(),
    val password: Password = Password.empty(),
    val uiElementEnabled: Boolean = true,
    val insuranceName: String = "Example Insurance",
    val errorMessage: Message? = null,
    val passwordMaxLength: Int = DEFAULT_PASSWORD_MAX_LENGTH,
) {
    /**
     * True only when both fields contain non-blank text and the UI is enabled.
     */
    val isSubmittable: Boolean
        get() = username.asString().isNotNullOrBlank() &&
                password.string.isNotNullOrBlank() &&
                uiElementEnabled

    /**
     * Tests emptiness, not blankness, so a password of a single space yields UnknownError while
     * isSubmittable stays false.
     */
    val buttonState: ErrorNotice
        get() = when {
            ((username.asString().isNotEmpty() && password.string.isNotEmpty())) -> ErrorNotice.UnknownError
            else -> ErrorNotice.MissingFieldsError
        }
}
