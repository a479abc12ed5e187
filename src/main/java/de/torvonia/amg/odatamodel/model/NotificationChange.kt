/*
 * Parcelable value describing one change to a notification entry, where only type has to be given.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * With only type passed, the change is a selected, inactive Update with an empty value.
 */
@Parcelize
data class NotificationChange(
    val type: String,
    val uniqueId: Int = 0,
    val communicationId: String = "000",
    val counter: String = "000",
    val value: String = "",
    val countryAreaCode: String = "",
    val isSelected: Boolean = true,
    val isActive: Boolean = false,
    val action: Action = Action.Update
) : Parcelable
