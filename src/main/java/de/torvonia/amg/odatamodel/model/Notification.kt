package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import kotlinx.android.parcel.Parcelize

/**
 * communicationType defaults to CommunicationType.fromKey(type), but a caller can pass a value
 * that disagrees with type.
 */
@Parcelize
data class Notification(
    val type: String,
    val uniqueId: Int,
    val counter: String,
    val value: String,
    val countryAreaCode: String,
    val isActive: Boolean,
    val isSelected: Boolean,
    val communicationId: String,
    val isDropdownSelection: Boolean,
    val communicationType: CommunicationType = CommunicationType.fromKey(type),
) : Parcelable
