package de.torvonia.amg.base.core.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * What InformationDialogFragment shows, bundled into its arguments by its launcher.
 */
@Parcelize
data class InformationDialogData(
    val title: String?,
    val text: String?,
    val axText: String?,
    @DrawableRes val icon: Int?,
    @ColorRes val tintColorId: Int?,
    val cancelable: Boolean,
    val withCloseButton: Boolean,
    @StringRes val submitButtonText: Int?,
    val submitButtonLink: String?,
    val callbackId: Int,
) : Parcelable
