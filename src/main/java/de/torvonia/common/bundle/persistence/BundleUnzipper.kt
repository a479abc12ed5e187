package de.torvonia.common.bundle.persistence

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object BundleUnzipper {
    private const val PATH_SEPARATOR = "/"
    private val IGNORED_NAMES = arrayOf("__MACOSX", ".DS_Store") // do not extract files with these in the path
    private const val BUFFER_SIZE = 1024

    /**
     * Only names with exactly one "/" that is neither first nor last get their folder created:
     * "images/logo.png" creates "images/", while "a/b/c.png" creates nothing here.
     */
    private fun ensureParentFolder(destinationFolder: File, zipEntryName: String) {
        // Folder creation requested, quick workaround for 1.00.05
        if (zipEntryName.contains(PATH_SEPARATOR) && !zipEntryName.startsWith(PATH_SEPARATOR)
            && !zipEntryName.endsWith(PATH_SEPARATOR)
            // Check if there's only a single separator
            && (zipEntryName.length - zipEntryName.replace(PATH_SEPARATOR, "").length) == 1
        ) {
            val folderToCreate = zipEntryName.substring(0, zipEntryName.lastIndexOf(PATH_SEPARATOR) + 1)
            val folder = File(destinationFolder, folderToCreate)
            if (!folder.exists()) {
                val created = folder.mkdirs()
                Timber.d("Quick fix for v1.00.05: Folder created: $folderToCreate: $created")
            }
        }
    }

    /**
     * A true result means the entry was handled as a folder and the caller writes no file data for
     * it.
     */
    private fun handleDirectoryEntry(ze: String, streamTo: File): Boolean {
        // ZipEntry says folder, create folder and continue
        return if (ze.endsWith(File.separator)) {
            // ZIP may not necessarily contain separate entries for all contained folders?
            streamTo.mkdirs()
            true
        } else {
            false
        }
    }

    /**
     * Class used in the [BundleUnzipper.unzip] method to wrap exceptions.
     */
    class ExtractionException(override val cause: Throwable?) : RuntimeException(cause)

    /**
     * Matches anywhere in the absolute path, destination folder included, so a destination below a
     * "__MACOSX" folder skips every entry.
     */
    private fun isIgnored(file: File): Boolean {
        val filename = file.absolutePath
        return IGNORED_NAMES.any { filename.contains(it) }
    }

    private fun unzipStream(zipInputStream: InputStream, destinationFolder: File, cleanZipFolder: Boolean) {
        val zis = ZipInputStream(zipInputStream)

        zis.use { zipStream ->
            var zipEntry = zipStream.nextEntry

            while (zipEntry != null) {
                // The separator appended below keeps siblings out: with destination "/data/b",
                // entry "../b2/x" resolves to "/data/b2/x", which starts with "/data/b" but not
                // with "/data/b/".
                val streamTo = File(destinationFolder, zipEntry.name)
                // Entries that would resolve outside the destination folder are skipped
                if (!isIgnored(streamTo) &&
                    streamTo.canonicalPath.startsWith(destinationFolder.canonicalPath + File.separator)
                ) {
                    Timber.v("--> Unzipping ${zipEntry.name}")
                    // Remove/clean existing file/folder if applicable
                    if (cleanZipFolder) streamTo.deleteRecursively()

                    if (!handleDirectoryEntry(zipEntry.name, streamTo)) {
                        // ZIP entry really does point to a File
                        // Check if a folder needs to be created without corresponding ZipEntry
                        ensureParentFolder(destinationFolder, zipEntry.name)

                        // Write to file
                        streamTo.writeStream(zipStream)
                    }
                }
                zipEntry = zipStream.nextEntry
            }
            // Closes the entry and InputStreams through use
        }
    }

    private fun File.writeStream(zipStream: ZipInputStream) {
        FileOutputStream(this).use { fileStream ->
            val buffer = ByteArray(BUFFER_SIZE)
            // ZipInputStream returns -1 at the end of the current entry, so this copies one entry
            // and leaves the stream open for nextEntry.
            var read = zipStream.read(buffer)

            // Read the zipStream into the destination file
            // Note that an archive may contain an unknown number of ZipEntries and we step-by-step read the InputStream
            while (read != -1) {
                fileStream.write(buffer, 0, read)
                read = zipStream.read(buffer)
            }
            fileStream.flush()
        }
    }

    /**
     * Nothing runs until subscribed, and any failure arrives as ExtractionException. Files written
     * before a failure stay on disk, and the stream is closed afterwards, so a second subscription
     * cannot reuse it.
     */
    fun unzip(destinationFolder: File, inputStream: InputStream, cleanup: Boolean): Completable {
        return Completable
            .fromAction {
                unzipStream(inputStream, destinationFolder, cleanup)
            }
            .onErrorResumeNext { Completable.error(ExtractionException(it)) }
            .subscribeOn(Schedulers.io())
    }
}
