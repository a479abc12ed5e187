package de.torvonia.common.features.scannercore.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so ScannerParameter() is valid; familyWelreniaNumber defaults to
 * empty, not null.
 */
@Parcelize
data class ScannerParameter(
    val title: String = "",
    val category: String = "",
    val familyWelrenia: String = "",
    val familyWelreniaNumber: String? = "", // nullable, Besteht nicht bei allen
    val allowMultiple: Boolean = false,
    val showOverviewScreen: Boolean = true,
    val maxUploadSize: Int? = null,
) : Parcelable
