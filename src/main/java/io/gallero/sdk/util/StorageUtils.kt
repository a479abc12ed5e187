package io.gallero.sdk.util

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import io.gallero.sdk.exceptions.files.FileAccessException
import java.io.File
import java.io.IOException
import java.util.regex.Pattern

/** Contains methods for working with external storage.  */
object StorageUtils {

    const val SDK_DIRECTORY_NAME = "gallero-sdk"
    const val INVALID_NAME_CHARS_REGEX = "[\\\\|?*<\\\">+\\[\\]/':]"
    @JvmField
    val INVALID_NAME_PATTERN = Pattern.compile(INVALID_NAME_CHARS_REGEX, Pattern.CASE_INSENSITIVE)
    /**
     * The bound is inclusive: a 250-character name passes and 251 fails.
     */
    const val MAX_NAME_LENGTH = 250

    /**
     * If specified directory does not exist, this method attempts to create it.
     *
     * @param directoryPath the path of the directory to check or create.
     * @return `true` if directory exists after checking or creating, `false` otherwise.
     */
    @JvmStatic
    fun ensureDirectory(directoryPath: String?): Boolean =
        when {
            // Null and "" both count as empty, so no File is built from them.
            TextUtils.isEmpty(directoryPath) -> false
            else -> {
                val dir = File(directoryPath)
                // mkdirs runs only when the directory is missing, and it also creates absent
                // parents.
                dir.exists() || dir.mkdirs()
            }
        }

    /**
     * Looks for subdirectory with given name in the app's files directory.
     *
     * @param context the context instance.
     * @param directoryName the subdirectory name.
     * @return found or created directory.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getFilesSubdirectory(context: Context, directoryName: String?): File =
        try {
            // A NullPointerException here is treated as "no files dir" and leads to
            // getFallbackDirectory, which throws.
            context.filesDir
        } catch (e: NullPointerException) {
            null
        }?.run {
            // found the files dir, check its subdir
            File(this, directoryName)
        }?.run {
            // check if it is not existing - try to create and return it anyway
            if (!exists() && !mkdirs()) {
                // can't create, there is something wrong
                getFallbackDirectory()
            } else {
                // created dir
                this
            }
        } ?: getFallbackDirectory()

    /**
     * Looks for subdirectory with given name in the app's cache directory.
     *
     * @param context the context instance.
     * @param directoryName the subdirectory name.
     * @return found or created directory.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getCacheSubdirectory(context: Context, directoryName: String?): File =
        context.externalCacheDir?.run {
            // externalCacheDir is null when external storage is unavailable, which goes straight
            // to the fallback.
            File(this, directoryName)
        }?.let {
            if (!it.exists() && !it.mkdirs()) {
                getFallbackDirectory()
            } else {
                it
            }
        } ?: getFallbackDirectory()

    /**
     * Looks for subdirectory with given name in the app's external files directory.
     *
     * @param context the context instance.
     * @param directoryName the subdirectory name.
     * @return found or created directory.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getExternalFilesSubdirectory(context: Context, directoryName: String?): File =
        try {
            context.getExternalFilesDir(null)
        } catch (e: NullPointerException) {
            null
        }?.run {
            File(this, directoryName)
        }?.let {
            if (!it.exists() && !it.mkdirs()) {
                getFallbackDirectory()
            } else {
                it
            }
        } ?: getFallbackDirectory()

    /**
     * Looks for subdirectory `directoryName` in the device's external shared storage directory.
     *
     * @param directoryName the subdirectory name.
     * @return found or created directory.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getExternalStorageSubdirectory(directoryName: String?): File =
        Environment.getExternalStorageDirectory()
            ?.run {
                File(this, directoryName)
            }.let {
                // Null only when getExternalStorageDirectory returned null.
                if (it == null) {
                    getFallbackDirectory()
                } else if (!it.exists() && !it.mkdirs()) {
                    getFallbackDirectory()
                } else {
                    it
                }
    }

    /**
     * Looks for subdirectory `directoryName` in the given parent directory.
     *
     * @param parentDirPath path of the parent directory where search should take place.
     * @param directoryName the subdirectory name.
     * @return found or created directory.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getSubdirectory(parentDirPath: String?, directoryName: String?): File =
        File(parentDirPath)
            .let { File(it, directoryName) }
            .let {
                if (it.exists() || it.mkdirs()) {
                    it
                } else {
                    getFallbackDirectory()
                }
            }

    /**
     * Checks whether given [name] is a valid file name:
     * max length to 250 symbols
     * allowed characters, see [INVALID_NAME_CHARS_REGEX]
     * not null/empty string
     *
     * @return `true` if name is valid, `false` otherwise
     */
    @JvmStatic
    fun isValidFileName(name: CharSequence): Boolean =
        if (TextUtils.isEmpty(name) || MAX_NAME_LENGTH < name.length) {
            // Empty and over-long names fail before the pattern runs. find() rejects a single
            // forbidden character anywhere in the name.
            false
        } else !INVALID_NAME_PATTERN.matcher(name).find()

    /**
     * Never returns a directory, so every fallback branch in this object ends in a
     * FileAccessException.
     */
    @Throws(IOException::class)
    fun getFallbackDirectory() : File = throw FileAccessException("can't get external directory")
}
