/*
 * Holds one numbered, possibly null text line of a given info type for a contact person under an
 * insurance.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactPersonInfo(
    val insuranceId: String,
    val contactPersonId: String,
    val infoType: String,
    val line: Int,
    val text: String?
): Parcelable
