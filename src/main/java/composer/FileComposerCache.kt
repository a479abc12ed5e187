/*
 * Keeps the composer scratch space in a "composer" subdirectory of the app cache directory. The
 * directory is only resolved here, not created, so callers must create it before use; clear
 * deletes it and everything inside.
 */
package composer

import android.content.Context
import java.io.File

class FileComposerCache(private val context: Context) : ComposerCache {

    override fun clear() {
        getComposerDirectory().deleteRecursively()
    }

    companion object {
        private const val DIRECTORY_NAME = "composer"
    }

    override fun getComposerDirectory(): File {
        return context.cacheDir.resolve(DIRECTORY_NAME)
    }
}
