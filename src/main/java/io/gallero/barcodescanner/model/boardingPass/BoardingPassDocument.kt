/*
 * Parcelable boarding-pass result with the passenger name, ticket flag, security data and per-leg
 * field lists.
 */
package io.gallero.barcodescanner.model.boardingPass

import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

/**
 * Passes DOCUMENT_FORMAT to the BarCodeFormattedResult constructor; legs is nullable but defaults
 * to empty, and numberOfLegs is stored apart from it.
 */
@Parcelize
data class BoardingPassDocument(
    @JvmField var numberOfLegs: Int = 0,
    @JvmField var name: String = "",
    @JvmField var electronicTicket: Boolean = false,
    @JvmField var securityData: String = "",
    @JvmField var legs: List<BoardingPassLeg>? = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT), Parcelable {

    companion object {
        const val DOCUMENT_FORMAT = "BoardingPass"
    }
}
