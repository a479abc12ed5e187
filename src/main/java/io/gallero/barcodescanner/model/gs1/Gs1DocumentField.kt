/*
 * Describes one GS1 element as a parcelable value object whose properties stay mutable through
 * their public fields.
 */
package io.gallero.barcodescanner.model.gs1

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a no-argument instance has empty strings, standard false and
 * status FormatInvalid.
 */
@Parcelize
data class Gs1DocumentField(

    @JvmField
    var applicationIdentifier: String = "",

    @JvmField
    var description: String = "",

    @JvmField
    var dataTitle: String = "",

    @JvmField
    var rawValue: String = "",

    @JvmField
    var standard: Boolean = false,

    @JvmField
    var validationStatus: Gs1SystemElementValidationStatus = Gs1SystemElementValidationStatus.FormatInvalid

) : Parcelable
