/*
 * Lets Coil load the thumbnail of a ScannerDocument from the FileStore. For each request the
 * factory builds a fetcher from the request context's resources and the shared FileStore. fetch
 * reads the bitmap at the document's imageUri and returns it as a drawable result.
 */
package de.torvonia.common.features.scannercore.util

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import coil.ImageLoader
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import de.torvonia.common.core.ext.TAG
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument
import app.encryptedfiles.FileStore

class DocumentThumbnailFetcher(
    private val document: ScannerDocument,
    private val resources: Resources,
    private val fileIOProcessor: FileStore
) : Fetcher {

    class DocumentThumbnailFetcherFactory(
        private val fileIOProcessor: FileStore
    ) : Fetcher.Factory<ScannerDocument> {
        override fun create(
            data: ScannerDocument,
            options: Options,
            imageLoader: ImageLoader
        ): Fetcher = DocumentThumbnailFetcher(data, options.context.resources, fileIOProcessor)
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetch(): FetchResult? {
        return try {
            // If readBitmap returns null, fetch returns null, the same as when an exception is
            // thrown.
            val drawable = fileIOProcessor.readBitmap(document.imageUri)
                ?.let { BitmapDrawable(resources, it) }
            // false marks the drawable as not sampled, and DISK reports disk as the data source.
            drawable?.let { DrawableResult(it, false, DataSource.DISK) }
        } catch (e: Exception) {
            Log.w(TAG, e)
            null
        }
    }
}
