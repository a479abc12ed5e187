/*
 * Parcelable wrapper that carries a LoginEvent as the login step's output.
 */
package de.torvonia.amg.onboardingflow.steps.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginOutput(val state: LoginEvent) : Parcelable
