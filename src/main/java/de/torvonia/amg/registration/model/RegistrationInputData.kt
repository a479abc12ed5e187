/*
 * Holds the first registration step's input, with the email entered twice, as an immutable
 * Parcelable value.
 */
package de.torvonia.amg.registration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationInputData(
    val username: String,
    val email: String,
    val emailRepeat: String,
    val useMailForCommunication: Boolean,
) : Parcelable
