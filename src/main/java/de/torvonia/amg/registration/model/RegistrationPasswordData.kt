/*
 * Bundles a registration's credentials, email, insurance, number, regex validation rules and
 * mail-delivery choice into one immutable value that can be passed as a Parcelable.
 */
package de.torvonia.amg.registration.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.odatamodel.model.MailDeliveryType
import de.torvonia.amg.odatamodel.model.RegexValidationRule
import de.torvonia.common.core.android.model.Password

/**
 * Parcelize generates the Parcel writing and reading, so every constructor property type,
 * including Password, Insurance and the list elements, must be one that Parcelize supports.
 */
@Parcelize
data class RegistrationPasswordData(
    val username: String,
    val password: Password,
    val email: String,
    val insurance: Insurance,
    val welreniaNumber: String,
    val regexRuleList: List<RegexValidationRule>,
    val useMailForCommunication: Boolean,
    val registrationMethod: MailDeliveryType?
) : Parcelable
