/*
 * Parcelable, mutable record linking a region and field name to a status message.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportSet (
    var regionId: String? = null,
    var fieldName : String? = null,
    var statusMessage: StatusMessage? = null): Parcelable{
}
