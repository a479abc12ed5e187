/*
 * Holds five flags for extra validation fields and is parcelable.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalValidationFields(
    val username: Boolean,
    val numberOfWelrenia: Boolean,
    val rvNumber: Boolean,
    val birthday: Boolean,
    val email: Boolean
) : Parcelable {

    /**
     * This is true only when all five flags are false; any single true flag makes it false.
     */
    val isNoExtraFieldsNeeded: Boolean
        get() = !username && !numberOfWelrenia && !rvNumber && !birthday && !email
}
