/*
 * Maps each BlobType to a pair of paths: where its bytes sit in the app's bundled assets and where
 * BinariesStorage keeps the local copy. listBlobs builds these Blob pairs and expands a folder
 * type into one Blob per asset entry beneath it. hasBlobs tells whether the assets contain the
 * type at all. BlobManager consumes the pairs to copy assets out.
 */
package blobs

import android.content.res.AssetManager
import common.model.Blob
import io.gallero.sdk.persistence.BinariesStorage
import zenrazo.OcrBlobsLocation
import java.io.File
import java.io.IOException

class BlobFiles internal constructor(
    private val blobStoreStrategy: BinariesStorage,
    private val blobsStorage: OcrBlobsLocation,
    private val assetManager: AssetManager
) {

    fun resolveFile(blobType: BlobType): File {
        return when (blobType) {
            // OCR blobs take their asset path from the configured location's URI string, while
            // every other type uses its own filename.
            BlobType.OCR_BLOBS -> File(blobsStorage.blobsUri.toString())
            else -> File("", blobType.filename)
        }
    }

    fun listBlobs(blobType: BlobType): Collection<Blob> {
        val remote = resolveFile(blobType)
        val remotePath = remote.path
        val local = blobStoreStrategy.getBlobFile(blobType)
        val localPath = local.path
        return if (blobType.isFolder) {
            val blobs = HashSet<Blob>()
            // A null listing counts as an empty folder and yields an empty set. Each child keeps
            // its name on both sides, so child a.bin gives Blob(localPath/a.bin,
            // remotePath/a.bin).
            for (child in assetManager.list(remotePath) ?: emptyArray()) {
                val remoteChild = File(remotePath, child)
                val localChild = File(localPath, child)
                blobs.add(Blob(localChild.path, remoteChild.path))
            }
            blobs
        } else {
            setOf(Blob(localPath, remotePath))
        }
    }

    fun hasBlobs(blobType: BlobType): Boolean {
        return try {
            if (blobType.isFolder) {
                // A folder counts as present only when listing it yields at least one entry.
                assetManager.list(blobType.filename)
                    ?.takeUnless(Array<String>::isEmpty)
                    ?.isNotEmpty()
                    ?: false
            } else {
                // A single file is looked up among the entries at the asset root.
                assetManager.list("")
                    ?.contains(blobType.filename)
                    ?: false
            }
        } catch (e: IOException) {
            false
        }
    }

}
