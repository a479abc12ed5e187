/*
 * Holds whether sending is enabled, plus an optional string resource that gives the reason.
 */
package de.torvonia.amg.composemessage.viewmodel

import androidx.annotation.StringRes

data class SendButtonState(val enabled: Boolean, @StringRes val reason: Int? = null)
