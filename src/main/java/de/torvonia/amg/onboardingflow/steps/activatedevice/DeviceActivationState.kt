/*
 * Immutable UI state for the device activation step: the entered PIN, a progress flag, an optional
 * PIN error, and which actions are enabled.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * The defaults start with an empty PIN, submit disabled and requesting a code enabled; Parcelable
 * lets the state be stored in a Bundle.
 */
@Parcelize
@Immutable
data class DeviceActivationState(
    val pinCode: String = "",
    val showProgress: Boolean = false,
    val pinCodeErrorMessage: String? = null,
    val submitEnabled: Boolean = false,
    val requestCodeEnabled: Boolean = true,
) : Parcelable
