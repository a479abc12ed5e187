/*
 * Holds the texts and colors for a license plate dialog as one mutable value that can be passed
 * inside a Bundle or Intent.
 */
package io.gallero.sdk.ui.view.licenseplate.dialog

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties; ColorInt fields take packed
 * ARGB colors, not color resource IDs.
 */
@Parcelize
data class LicensePlateDialogConfig(
    var dialogTitle: String,
    var dialogMessage: String,

    var confirmButtonText: String,
    var retryButtonText: String,

    @ColorInt
    var accentColor: Int,

    var isButtonFilled: Boolean,

    @ColorInt
    var filledButtonTextColor: Int,
) : Parcelable
