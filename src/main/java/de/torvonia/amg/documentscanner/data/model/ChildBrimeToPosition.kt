/*
 * Holds one dated service entry and its days taken, with the same kvNumber and firstName fields as
 * ChildBrimeToHeader.
 */
package de.torvonia.amg.documentscanner.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * ZonedDateTime is not Parcelable, so Parcelize writes both date fields through Serializable.
 */
@Parcelize
data class ChildBrimeToPosition(
    val kvNumber: String,
    val firstName: String,
    val year: String,
    val fromDate: ZonedDateTime,
    val toDate: ZonedDateTime,
    val serviceType: String,
    val serviceTypeText: String,
    val serviceTypeInfo: String,
    val takenDays: Int,
) : Parcelable
