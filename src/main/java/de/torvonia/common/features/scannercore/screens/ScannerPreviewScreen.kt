/*
 * Shows the scanner's PDF bytes in a PDFView under a toolbar, with a page counter over it. Content
 * takes the navigator and the scoped ScannerViewModel, watches its pdfBytes LiveData as Compose
 * State, and passes that to PreviewScreen. There, AndroidView creates the viewer once through
 * PdfViewFactory, and its update block loads the current bytes. Page-change callbacks write into
 * remembered state, which the counter then reads. The toolbar's back action pops the navigator.
 */
package de.torvonia.common.features.scannercore.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.github.barteksc.pdfviewer.PDFView
import de.torvonia.common.core.android.Message
import de.torvonia.common.features.scannercore.R
import de.torvonia.common.features.scannercore.util.components.scopedViewModel
import de.torvonia.common.features.scannercore.viewmodel.ScannerViewModel
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.PaginationNumber
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.theme.AppTheme

@Stable
class ScannerPreviewScreen(private val startPage: Int) : AndroidScreen() {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: ScannerViewModel = scopedViewModel()
        // The State holds null until the LiveData first emits.
        val imageBytes = viewModel.pdfBytes().observeAsState()

        PreviewScreen(imageBytes, startPage = startPage, onBackClick = { navigator.pop() })
    }

    /**
     * Every parameter has a default, so the composable can also be called with no arguments.
     */
    @Composable
    private fun PreviewScreen(
        imageBytes: State<ByteArray?> = mutableStateOf(null),
        startPage: Int = 0,
        onBackClick: () -> Unit = {},
    ) {
        // This is true when the composable is rendered by tooling, such as an IDE preview, rather
        // than on a device.
        val inspectionMode = LocalInspectionMode.current
        AppTheme {
            BaseScaffold(
                    toolbar =
                            Toolbar(
                                    title = Message.Id(R.string.scanner_preview_title),
                                    onBackClick = onBackClick
                                )
                ) { padding ->
                    Box(modifier = Modifier.padding(padding).fillMaxSize()) {
                        // These values are remembered without keys, so they survive recomposition
                        // but start over if this Box leaves the composition.
                        var currentPage by remember { mutableStateOf(startPage) }
                        // This stays 0 until the viewer reports its first page change.
                        var pageCount by remember { mutableStateOf(0) }
                        // factory runs only once, but update runs on first composition and again
                        // whenever state read inside it changes. Because it reads
                        // imageBytes.value, new bytes trigger a fresh load.
                        AndroidView(
                                factory = PdfViewFactory,
                                modifier = Modifier.fillMaxSize(),
                                update = { pdfView ->
                                    // The PDF renderer is not loaded in tooling previews
                                    if (!inspectionMode) {
                                        // Each load call configures the viewer and opens it at
                                        // startPage, so a reload goes back to that page rather
                                        // than keeping the user's position.
                                        pdfView.fromBytes(imageBytes.value)
                                            .enableSwipe(true)
                                            .swipeHorizontal(false)
                                            .enableDoubletap(true)
                                            .defaultPage(startPage)
                                            .onPageChange { page, count ->
                                                // Reported page indices are zero-based
                                                currentPage = page + 1
                                                // For example, a callback with page 2 and count 5
                                                // sets currentPage to 3 and pageCount to 5.
                                                pageCount = count
                                            }
                                            .enableAnnotationRendering(true)
                                            .password(null)
                                            .scrollHandle(null)
                                            .enableAntialiasing(true)
                                            .spacing(4)
                                            .load()
                                    }
                                }
                            )
                        // Box draws its children in order, so this counter sits on top of the PDF
                        // view in the bottom-start corner.
                        PaginationNumber(
                                currentPage,
                                pageCount,
                                color = AppTheme.colors.text.primary,
                                modifier =
                                        Modifier.padding(AppTheme.dimensions.spacingMedium)
                                            .align(Alignment.BottomStart),
                            )
                    }
                }
        }
    }

    /**
     * An object implementing the function type gives AndroidView the same factory instance on
     * every recomposition.
     */
    private object PdfViewFactory : (Context) -> PDFView {
        override fun invoke(context: Context): PDFView {
            // The attribute set is null because the view is built in code, not inflated from XML.
            return PDFView(context, null).apply {
                isVerticalScrollBarEnabled = true
                setBackgroundColor(ContextCompat.getColor(context, R.color.element_color_inputfields))
            }
        }
    }
}
