/*
 * Parcelable address plus check outcome: the address fields are mutable, while the result code,
 * per-field flags and status message default to null.
 */
package de.torvonia.amg.odatamodel.model.adresscheck

import android.os.Parcelable
import de.torvonia.amg.odatamodel.model.StatusMessage
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressCheck(
    var country: String?,
    var postCode: String?,
    var city: String?,
    var street: String?,
    var houseNumber: String?,
    val resultCode: String? = null,
    val isPostCodeWrong: Boolean? = null,
    val isCityWrong: Boolean? = null,
    val isStreetWrong: Boolean? = null,
    val statusMessage: StatusMessage? = null
) : Parcelable {
    /**
     * Single-letter codes, reachable as AddressCheck.SUCCESS or AddressCheck.Result.SUCCESS
     * because the companion is named.
     */
    companion object Result {
        const val SUCCESS = "S"
        const val ERROR = "E"
        const val ALTERNATIVE = "A"
    }
}
