/*
 * Describes a message category as a Parcelable data class, compared by all fields.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageCategory(
    val categoryId: Int,
    val owner: String,
    val description: String?,
    val mail: String?,
    val businessCase: String?) : Parcelable {
    /**
     * A null description yields an empty string.
     */
    override fun toString(): String {
        return description ?:""
    }
}
