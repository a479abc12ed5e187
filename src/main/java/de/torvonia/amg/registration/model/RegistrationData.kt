/*
 * Bundles every value a registration collects, from login credentials and contact details to
 * insurance and communication choices, into one immutable Parcelable record.
 */
package de.torvonia.amg.registration.model

import android.os.Parcelable
import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.odatamodel.model.MailDeliveryType
import de.torvonia.common.core.android.model.Password
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the constructor properties;
 * registrationMethod may be null and has no default value.
 */
@Parcelize
data class RegistrationData(
    val username: String,
    val password: Password,
    val email: String,
    val insurance: Insurance,
    val welreniaNumber: String,
    val uewegId: String,
    val countryCode: String,
    val mobileNumber: String,
    val useMailForCommunication: Boolean,
    val usePhoneForCommunication: Boolean,
    val registrationMethod: MailDeliveryType?
) : Parcelable
