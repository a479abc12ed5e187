/*
 * Scanned-PDF metadata, Parcelable so it can nest inside ChangePersonalDetailsRequest.
 */
package de.torvonia.amg.mydata.personaldetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScannerPdf(
    val fileName: String,
    val sizeText: String,
    val mimeType: String
) : Parcelable
