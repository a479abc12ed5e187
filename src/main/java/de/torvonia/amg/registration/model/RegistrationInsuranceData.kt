/*
 * Carries the username, email, chosen insurance and its regex validation rules as a Parcelable
 * open class.
 */
package de.torvonia.amg.registration.model

import android.os.Parcelable
import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.odatamodel.model.RegexValidationRule
import kotlinx.parcelize.Parcelize

/**
 * Not a data class, so it has no generated equals or copy, and instances compare by identity.
 */
@Parcelize
open class RegistrationInsuranceData(
    val username: String,
    val email: String,
    val insurance: Insurance,
    val welreniaNumber: String,
    val regexRuleList: List<RegexValidationRule>,
    val useMailForCommunication: Boolean,
) : Parcelable
