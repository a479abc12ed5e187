/*
 * Immutable snapshot of the welcome dialog screen: optional dialog and error dialog content,
 * loading and online flags, and an error notice defaulting to UnknownError.
 */
package de.torvonia.amg.dashboard.viewmodel

import androidx.compose.runtime.Immutable
import de.torvonia.common.ui.compose.util.ComposableContent
import ui.message.ErrorNotice

@Immutable
data class WelcomeDialogState (
    val dialog : ComposableContent? = null,
    val errorDialog: ComposableContent? = null,
    val isLoading: Boolean = false,
    val isOnline: Boolean = true,
    val activatePushButtonAxReason: ErrorNotice = ErrorNotice.UnknownError
)
