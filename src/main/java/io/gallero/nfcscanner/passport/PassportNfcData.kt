/*
 * Holds the DG1 items, DG2 items and optional face image extracted from a passport chip. equals
 * and hashCode are overridden because a data class compares array properties by reference. Here
 * the arrays are compared element by element instead.
 */
package io.gallero.nfcscanner.passport

import android.graphics.Bitmap

/**
 * Holds an extracted card datagroup information.
 */
data class PassportNfcData(
    /** extracted datagroup 1 info
     *
     */
    val dg1Data: Array<PassportNfcDg1DataItem>?,
    /** array of extracted datagroup 2 infos
     *
     */
    val dg2Data: Array<PassportNfcDg2DataItem>?,

    /** extracted datagroup 2 image of the passport face (or null)
     *
     */
    val dg2Image: Bitmap?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PassportNfcData

        // A null array only equals another null array. Two non-null arrays must hold equal items
        // in the same order.
        if (dg1Data != null) {
            if (other.dg1Data == null) return false
            if (!dg1Data.contentEquals(other.dg1Data)) return false
        } else if (other.dg1Data != null) return false
        if (dg2Data != null) {
            if (other.dg2Data == null) return false
            if (!dg2Data.contentEquals(other.dg2Data)) return false
        } else if (other.dg2Data != null) return false
        if (dg2Image != other.dg2Image) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses content hashes so that objects equal under equals share a hash. With everything
        // null, the result is 0.
        var result = dg1Data?.contentHashCode() ?: 0
        result = 31 * result + (dg2Data?.contentHashCode() ?: 0)
        result = 31 * result + (dg2Image?.hashCode() ?: 0)
        return result
    }
}
