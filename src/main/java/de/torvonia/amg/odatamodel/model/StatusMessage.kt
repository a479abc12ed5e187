/*
 * Parcelable status result holding an id, message text, number and an outcome kind: success,
 * information or error.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatusMessage(
    val id: String,
    val message: String,
    val number: String,
    val resultType: ResultType
) : Parcelable {

    enum class ResultType {
        SUCCESS,
        INFORMATION,
        ERROR
    }
}
