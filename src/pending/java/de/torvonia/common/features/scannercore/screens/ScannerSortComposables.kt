/*
 * Provides one composable lambda that passes a generated list of documents to SortContent of a new
 * ScannerSortScreen.
 */
package de.torvonia.common.features.scannercore.screens

import android.net.Uri
import androidx.compose.runtime.Composable
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument

sealed class ScannerSortComposables {
    companion object {
        val sortPreview1 = @Composable {
            ScannerSortScreen().SortContent(
                documents = List(16) {
                    ScannerDocument(
                        title = "$it",
                        preview = Uri.EMPTY,
                        pages = listOf(),
                    )
                },
            )
        }
    }
}
