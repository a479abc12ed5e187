package io.gallero.sdk.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object UriPathResolver {

    const val CONTENT_SCHEME = "content"
    const val FILE_SCHEME = "file"

    const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
    const val DOWNLOADS_AUTHORITY = "com.android.providers.downloads.documents"
    const val MEDIA_AUTHORITY = "com.android.providers.media.documents"
    const val PUBLIC_DOWNLOADS_URI = "content://downloads/public_downloads"

    /**
     * Get the value of the data column for the given [uri].
     *
     * @param context The context.
     * @param uri The [Uri]
     * @param selection (Optional) Filter used in the query
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the `_data` column, which is typically a file path.
     */
    @JvmStatic
    fun getDataColumn(context: Context?, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String {
        val projection = arrayOf("_data")

        // fallback to path from uri
        val uriPath = uri?.path ?: ""
        // With no context or uri, no query is made, and the uri path is returned ("" for a null
        // uri).
        if (context == null || uri == null) {
            return uriPath
        }
        val contentResolver = context.contentResolver ?: return uriPath

        // A null cursor from the provider falls through to the uri path.
        val cursor: Cursor? = contentResolver.query(uri, projection, selection, selectionArgs, null)
        if (cursor != null) {
            try {
                // Throws IllegalArgumentException when the provider has no _data column.
                val index = cursor.getColumnIndexOrThrow("_data")
                if (cursor.moveToFirst()) {
                    // The path is read before closing, because a closed cursor can no longer be read.
                    return cursor.getString(index)
                }
            } finally {
                CursorUtils.closeQuietly(cursor)
            }
        }

        return uriPath
    }

    /**
     * Resolves full file path from the given URI.
     * @param context used Context instance
     * @param uri URI of the file
     * @return path to the given file, `null` if path can't be resolved
     */
    @JvmStatic
    @SuppressLint("NewApi")
    fun resolvePath(context: Context?, uri: Uri): String? {
        // Document uris are dispatched by authority and other uris by scheme.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            when {
                isExternalStorageDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // The id is split into volume and relative path. For example,
                    // "primary:DCIM/a.jpg" gives the external storage directory plus
                    // "/DCIM/a.jpg".
                    val split = docId.split(":").toTypedArray()
                    val authority = split[0]
                    if ("primary".equals(authority, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                }
                // DownloadsProvider
                isDownloadsDocument(uri) -> {
                    val id = DocumentsContract.getDocumentId(uri)
                    // The document id must be numeric, otherwise Long.valueOf throws
                    // NumberFormatException.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse(PUBLIC_DOWNLOADS_URI), java.lang.Long.valueOf(id))
                    return getDataColumn(context, contentUri, null, null)
                }
                // MediaProvider
                isMediaDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Ids have the form "<type>:<row id>". For example, "image:42" queries the
                    // images table with _id=42.
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    var contentUri: Uri? = null
                    // Only "image", "video" and "audio" set a content uri. For other types it
                    // stays null, and getDataColumn then returns "".
                    when (type) {
                        "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    return getDataColumn(context, contentUri,
                        selection, selectionArgs)
                }
            }
        } else if (CONTENT_SCHEME.equals(uri.scheme, ignoreCase = true)) {
            // MediaStore (and general)
            return getDataColumn(context, uri, null, null)
        } else if (FILE_SCHEME.equals(uri.scheme, ignoreCase = true)) {
            // File
            return uri.path
        }
        // Reached for unknown document authorities, non-primary volumes, and schemes other than
        // content and file.
        return null
    }

    /**
     * Checks whether a given [uri] is a downloads document, judged by its authority.
     */
    @JvmStatic
    fun isDownloadsDocument(uri: Uri): Boolean = DOWNLOADS_AUTHORITY == uri.authority

    /**
     * Checks whether a given [uri] is an external storage document, judged by its authority.
     */
    @JvmStatic
    fun isExternalStorageDocument(uri: Uri): Boolean = EXTERNAL_STORAGE_AUTHORITY == uri.authority

    /**
     * Checks whether a given [uri] is a media document, judged by its authority.
     */
    @JvmStatic
    fun isMediaDocument(uri: Uri): Boolean = MEDIA_AUTHORITY == uri.authority

}
