/*
 * Bundles optional account details, all nullable, into a Parcelable value that can travel inside
 * intents and bundles.
 */
package de.torvonia.amg.feature.passwordforgotten

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

@Parcelize
data class AdditionalValidationData(
    val username: String?,
    val numberOfWelrenia: String?,
    val rvNumber: String?,
    val birthday: ZonedDateTime?,
    val email: String?
) : Parcelable
