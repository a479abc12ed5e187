/*
 * Models the three kinds of scanner input as parcelable variants (captured Pages, picked image
 * Uris, or a document Intent), so callers can branch exhaustively with when.
 */
package de.torvonia.common.features.scannercore.util.result

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import io.gallero.sdk.persistence.Page
import kotlinx.parcelize.Parcelize

sealed interface ScannerMediaResult : Parcelable {
    @Parcelize
    data class Camera(
        val data: List<Page>,
    ) : ScannerMediaResult

    @Parcelize
    data class Photos(
        val data: List<Uri>,
    ) : ScannerMediaResult

    @Parcelize
    data class Document(
        val data: Intent,
    ) : ScannerMediaResult
}
