/*
 * Uses a file's path as its cache key, adding its last-modified time when enabled so that a
 * changed file gets a new key.
 */
package app.cachekey

import coil.request.Options
import java.io.File

internal class FileCacheKeyer(
    private val addLastModifiedToFileCacheKey: Boolean,
) : CacheKeyer<File> {

    override fun key(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
