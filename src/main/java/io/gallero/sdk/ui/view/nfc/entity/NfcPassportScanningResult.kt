/*
 * Parcelable bundle of the DG1 and DG2 scan results plus an optional photo URI.
 */
package io.gallero.sdk.ui.view.nfc.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NfcPassportScanningResult(
    val dg1Group: Dg1ScanningResult,
    val dg2Group: Dg2ScanningResult,
    val photo: Uri?
) : Parcelable
