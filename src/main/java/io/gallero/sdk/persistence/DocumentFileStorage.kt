/*
 * Manages document files on disk. Each document has its own subdirectory, named by its id, under a
 * base directory. That base is taken from the CUSTOM_SDK_FILES_PATH preference or from the app's
 * gallero-sdk files folder. The path helpers baseDocsDir, getDocumentDir and getDocumentFile feed
 * every create, delete, list, rename and move operation. uniqueFileName scans all listed document
 * files to find a free name, and renameDocumentFile and moveDocuments both go through it. The
 * delete, naming and move operations catch IOException and log it; the other methods declare it
 * for callers.
 */
package io.gallero.sdk.persistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import io.gallero.sdk.entity.Document
import io.gallero.sdk.util.getExtension
import io.gallero.sdk.util.StorageUtils
import logging.LoggerFactory
import java.io.File
import java.io.FilenameFilter
import java.io.IOException

class DocumentFileStorage(
    private val context: Context,
    private val preferences: SharedPreferences
) {
    private val logger = LoggerFactory.getLogger()

    /**
     * Returns true only for an existing path whose listFiles() gives at least one entry; null,
     * missing, non-directory (listFiles is null) and empty directories all yield false.
     */
    fun isNonEmptyDirectory(docDir: File?): Boolean {
        if (docDir?.exists() == true) {
            val files: Array<out File>? = docDir.listFiles()
            if (!files.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    @Throws(IOException::class)
    fun createDocumentDir(docId: String?) {
        val docDir = getDocumentDir(docId)
        // Existence is checked first because mkdirs() returns false for a directory that already
        // exists, which would otherwise raise the error.
        if (!docDir.exists() && !docDir.mkdirs()) {
            throw IOException("Unable to create document dir")
        }
    }

    /**
     * Deletes the named file and then the whole document directory recursively, so every other
     * file of that document goes too; an IOException from the path lookup is logged, not thrown.
     */
    fun deletePageFile(docId: String, docName: String) {
        try {
            getDocumentFile(docId, docName).delete()
            getDocumentDir(docId).deleteRecursively()
        } catch (e: IOException) {
            logger.logException(e)
        }
    }

    fun deleteThumbnail(docId: String) {
        try {
            getThumbnailFile(docId).delete()
        } catch (e: IOException) {
            logger.logException(e)
        }
    }

    @Throws(IOException::class)
    fun getDocumentDir(docId: String?): File {
        return StorageUtils.getSubdirectory(baseDocsDir.path, docId)
    }

    @Throws(IOException::class)
    fun getDocumentFile(docId: String,  name: String) : File {
        return getDocumentDir(docId).resolve(name)
    }

    @get:Throws(IOException::class)
    val baseDocsDir: File
        get() {
            // A missing or empty preference falls back to the app's "gallero-sdk" files
            // subdirectory.
            val customSdkFilesPath = preferences.getString("CUSTOM_SDK_FILES_PATH", "") ?: ""
            return if (customSdkFilesPath.isNotEmpty()) {
                StorageUtils.getSubdirectory(customSdkFilesPath, SNAPPING_DOCUMENTS_DIR)
            } else {
                StorageUtils.getSubdirectory(StorageUtils.getFilesSubdirectory(context, "gallero-sdk").path, SNAPPING_DOCUMENTS_DIR)
            }
        }

    /**
     * Returns a list of all files of all existing document objects.
     */
    @Throws(IOException::class)
    fun listAllDocumentFiles(): List<File> {

        val docFiles: MutableList<File> = ArrayList()

        // Scans only one level below the base: each document subdirectory is listed, and only
        // names ending in .jpg or .pdf (case-sensitive) are kept, so the extensionless thumbnail
        // is skipped.
        val documentFiles = baseDocsDir.listFiles()
        documentFiles!!.forEach { docDir ->
            val files =
                docDir.listFiles(FilenameFilter { file, filename ->
                    isImageOrPdfFile(file, filename)
                })
            docFiles.addAll(
                    files!!.toList()
            )
        }
        return docFiles
    }

    @SuppressLint("DefaultLocale")
    @Throws(IOException::class)
    fun getPageFileName(pagePosition: Int, document: Document): String {
        // Builds the document file's getExtension() value, then the position in parentheses, then
        // .jpg; if that value is pdf and pagePosition is 3, the result is pdf(3).jpg.
        return String.format(
            PAGE_NAME_FORMAT,
            getDocumentFile(document.id, document.name).getExtension(),
            pagePosition,
            ".jpg"
        )
    }

    @Throws(IOException::class)
    fun getThumbnailFile(docId: String): File {
        return baseDocsDir.resolve(docId).resolve(THUMBNAIL_NAME)
    }

    /**
     * Loops until no listed document file has the same name without extension as the candidate;
     * extensions are not compared. Example: if Scan.pdf is taken, the candidate becomes Scan
     * (1).pdf. On the next pass the (1) is parsed and the base becomes Scan, so if Scan (1) is
     * also taken the result is Scan (2).pdf. If listing fails, the error is logged and the current
     * candidate is returned.
     */
    fun uniqueFileName(newName: String): String {
        var docName = File(newName)
        var alreadyExists: Boolean
        do {
            val fileExt = docName.extension
            val dot = if (TextUtils.isEmpty(fileExt)) "" else ".$fileExt"
            var docNameBase = docName.nameWithoutExtension
            var copyNumber = 0
            val pStart = docNameBase.indexOf("(")
            val pEnd = docNameBase.indexOf(")")
            // Only the first ( and the first ) count; non-numeric text between them leaves
            // copyNumber at 0 and the base unchanged.
            if (pStart >= 0 && pEnd >= 0 && pEnd > pStart) {
                try {
                    copyNumber =
                        Integer.valueOf(docNameBase.substring(pStart + 1, pEnd))
                    // Drops the number in parentheses and the space before it, if there is one,
                    // so counting restarts from the bare base.
                    docNameBase = docNameBase.substring(0, if (pStart > 0 && docNameBase[pStart - 1] == ' ') pStart - 1 else pStart)
                } catch (e: NumberFormatException) {
                    copyNumber = 0
                }
            }
            alreadyExists = false
            try {
                val allDocuments = listAllDocumentFiles()
                for (document in allDocuments) {
                    if (document.nameWithoutExtension == docName.nameWithoutExtension) {
                        alreadyExists = true
                        copyNumber++
                        docName = File("$docNameBase ($copyNumber)$dot")
                        break
                    }
                }
            } catch (e: IOException) {
                logger.logException(e)
            }
        } while (alreadyExists)
        return docName.name
    }

    fun moveDocuments(documentStorageDirectory: String?, documents: List<Document>) {
        // A null or empty directory means each document is moved within its own id subdirectory.
        val usesCustomDirectory = !TextUtils.isEmpty(documentStorageDirectory)

        for (document in documents) {
            val (docId, docName) = document
            try {
                // get destination directory

                val destinationSubdirFiles =
                    if (usesCustomDirectory) File(documentStorageDirectory!!) else getDocumentDir(docId)

                // check name conflicts
                val fileToMove = if (destinationSubdirFiles.resolve(docName).exists()) {
                    val ext = File(docName).extension
                    val newName = uniqueFileName(File(docName).nameWithoutExtension + COPY_SUFFIX + ext)
                    renameDocumentFile(docId, docName, newName)
                    newName
                } else {
                    docName
                }

                // move document
                destinationSubdirFiles.mkdirs()
                getDocumentFile(docId, fileToMove).renameTo(destinationSubdirFiles.resolve(fileToMove))
            } catch (e: IOException) {
                logger.logException(e)
            }
        }
    }

    @Throws(IOException::class)
    fun renameDocumentFile(docId: String,  oldName: String,  newName: String): Boolean {
        // The new name goes through uniqueFileName, so the resulting file may carry a copy number;
        // the method returns the result of renameTo.
        val newDocFile: File = getDocumentFile(docId,  uniqueFileName(newName))
        return getDocumentFile(docId,  oldName).renameTo(newDocFile)
    }

    companion object {
        const val THUMBNAIL_NAME = "thumbnail"
        const val SNAPPING_DOCUMENTS_DIR = "snapping_documents"
        const val PAGE_NAME_FORMAT = "%s(%d)%s"
        /**
         * Ends with a dot, so appending a bare extension gives, for example, " (1).pdf".
         */
        const val COPY_SUFFIX = " (1)."
        /**
         * Matches on the name suffix alone.
         */
        private fun isImageOrPdfFile(file: File?, filename: String): Boolean {
            return filename.endsWith(".jpg") || filename.endsWith(".pdf")
        }
    }
}
