/*
 * Holds one parcelable contact entry whose communicationType is derived from the raw type key at
 * construction unless a caller passes it explicitly.
 */
package de.torvonia.amg.odatamodel.model.communication

import android.os.Parcelable
import de.torvonia.amg.odatamodel.model.Action
import kotlinx.parcelize.Parcelize

/**
 * For example, type "MOB" yields Mobile, but "mob" yields Unknown, because fromKey matches keys
 * exactly. An explicitly passed communicationType is not checked against type.
 */
@Parcelize
data class Communication(
        val type: String,
        val uniqueID: Int,
        val counter: String,
        val value: String?,
        val countryCallingCode: String?,
        val isReadOnly: Boolean?,
        val isDeleteForbidden: Boolean?,
        val tooltip: String?,
        val tooltipId: Int?,
        val commId: String,
        val communicationType: CommunicationType = CommunicationType.fromKey(type),
        val action: Action = Action.NothingToDo
) : Parcelable
