/*
 * Displays a ScannerDocument as an image, and draws a plain gray box in its place in previews
 * (inspection mode). Outside previews, a Coil request for the document is built once per document.
 * It is passed to an async painter together with the image loader registered as
 * "scannerImageLoader" in the ScannerCore Koin root scope. The same contentScale goes to both the
 * painter and the Image, so loading and drawing use the same scaling. ScannerCore must be set up
 * before this is composed, because requireInstance is called on every composition.
 */
package de.torvonia.common.features.scannercore.util.components

import org.koin.core.annotation.KoinInternalApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import de.torvonia.common.features.scannercore.R
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument
import org.koin.core.qualifier.named

@Composable
fun ScannerDocumentImage(
    document: ScannerDocument,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) {
    if (LocalInspectionMode.current) {
        // Show a placeholder in previews
        Spacer(modifier = modifier.background(Color.Gray))
    } else {
        Image(
            painter = rememberScannerDocumentPainter(
                document = document,
                contentScale = contentScale,
                filterQuality = filterQuality,
            ),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
        )
    }
}

@OptIn(KoinInternalApi::class)
@Composable
private fun rememberScannerDocumentPainter(
    document: ScannerDocument,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
): AsyncImagePainter {
    val context = LocalContext.current

    // The request is keyed on document only, so it is rebuilt when the document changes but not
    // when the context changes. The memory cache key is document.hashCode(), so documents with
    // equal hash codes map to the same memory-cache entry. READ_ONLY lets this request read the
    // memory cache without writing its own results into it.
    val request = remember(document) {
        ImageRequest.Builder(context)
            .data(document)
            .placeholder(R.drawable.img_placeholder)
            .memoryCachePolicy(CachePolicy.READ_ONLY)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCacheKey(document.hashCode().toString())
            .build()
    }

    // Use the ScannerCore image loader
    val rootScope = ScannerCore.requireInstance().koinInstance.scopeRegistry.rootScope
    // The loader is resolved from the root scope by its named qualifier on every recomposition; it
    // is not remembered.
    val imageLoader: ImageLoader = rootScope.get(named("scannerImageLoader"))

    return rememberAsyncImagePainter(
        model = request,
        imageLoader = imageLoader,
        contentScale = contentScale,
        filterQuality = filterQuality,
    )
}
