/*
 * Pairs a page id with its image Uri and a polygon of PointF points.
 */
package de.torvonia.common.features.scannercore.viewmodel

import android.graphics.PointF
import android.net.Uri
import androidx.compose.runtime.Immutable

@Immutable
data class ScannerDocument(
    val pageId: String,
    val imageUri: Uri,
    val polygon: List<PointF>,
)
