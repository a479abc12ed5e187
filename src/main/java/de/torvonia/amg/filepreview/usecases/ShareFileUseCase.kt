package de.torvonia.amg.filepreview.usecases

import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * UseCase that prepares an existing file for sharing.
 * Creates a share [Intent] with an [android.net.Uri], if possible.
 */
internal class ShareFileUseCase(
    private val application: Application,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Both are taken from the application, so this use case holds no Activity context.
     */
    private val packageManager: PackageManager = application.packageManager
    private val contentResolver: ContentResolver = application.contentResolver

    /**
     * Verifies whether an [Intent] of a specific [mimeType] can be shared.
     *
     * @param mimeType The MIME type is an identifier for the content of the [Intent]
     * @return True if the [Intent] can be shared.
     */
    fun canShareMimeType(mimeType: String?): Boolean {
        // A null type can match nothing, so it is reported as not shareable.
        if (mimeType == null) return false

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val initialIntents = ArrayList<Intent>()
        packageManager.queryIntentActivities(sendIntent, 0).map {
            Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                `package` = it.activityInfo.packageName
            }
        }.toCollection(initialIntents)

        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            type = mimeType
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        packageManager.queryIntentActivities(viewIntent, 0).map {
            Intent(Intent.ACTION_VIEW).apply {
                type = mimeType
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                `package` = it.activityInfo.packageName
            }
        }.toCollection(initialIntents)

        // True when at least one installed activity handles ACTION_SEND or ACTION_VIEW for this
        // type; one matching app is enough.
        return initialIntents.isNotEmpty()
    }

    /**
     * Builds a chooser [Intent] for a list of [Intent]s.
     *
     * @param sendIntent An [Intent] to share content of any type.
     * @param title The title of the chooser.
     * @param intents Additional [Intent]s offered in the chooser.
     */
    private fun buildChooser(sendIntent: Intent, title: String, intents: List<Intent>): Intent =
        Intent.createChooser(sendIntent, title)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())

    /**
     * Tries to resolve an [Intent]
     * so invalid entries due to naive built chooser [Intent]s can be dismissed.
     */
    private fun Intent.canResolveProperly() =
        runCatching {
            // Only a thrown exception counts as failure here; it is logged and the result becomes
            // false.
            resolveActivity(packageManager)
        }.onFailure {
            Timber.e(it, it.message.orEmpty())
        }.isSuccess

    /**
     * Prepares for content to be shared and returns an [File].
     * Creates the [File] in the share directory under [filesBaseDir] if it does not exist yet.
     */
    private suspend fun prepareContentFile(
        filesBaseDir: File,
        filename: String?,
    ): File = withContext(dispatchers.io) {
        // A null filename fails with IllegalArgumentException before any file is touched.
        requireNotNull(filename) { "No filename given" }

        // An existing file with this name is reused rather than recreated.
        File(File(filesBaseDir, "share"), filename).also { file ->
            if (!file.exists() && !file.createNewFile()) {
                throw IllegalArgumentException("File for sharing content could not be created.")
            }
        }
    }

    /**
     * Leverages [androidx.core.content.FileProvider] to share content in an intent.
     * Returns [Intent] if the system is able to handle the intent.
     */
    fun createShareIntent(
        title: String,
        contentFile: File,
        applicationId: String,
    ): Intent? {
        // applicationId serves as the FileProvider authority; getUriForFile throws
        // IllegalArgumentException if the file lies outside the provider's configured paths.
        val uri = FileProvider.getUriForFile(application, applicationId, contentFile)

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            // getType may return null for an unknown extension, leaving the intent without a type.
            setDataAndType(uri, contentResolver.getType(uri))
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, contentResolver.getType(uri))
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // One explicit ACTION_VIEW intent per viewer app, so viewers appear in the chooser
        // alongside send targets.
        val viewIntents: List<Intent> = packageManager.queryIntentActivities(viewIntent, 0).map {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, contentResolver.getType(uri))
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                `package` = it.activityInfo.packageName
            }
        }

        // Returns null, with no chooser, when resolving the send intent throws.
        return if (sendIntent.canResolveProperly()) buildChooser(sendIntent, title, viewIntents) else null
    }

    /**
     * Writes [fileContent] in a file named [filename].
     * Returns the [File]
     */
    suspend fun writeContentFile(
        filesBaseDir: File,
        filename: String?,
        fileContent: ByteArray?,
    ): File {
        val file = prepareContentFile(filesBaseDir, filename)
        // FileOutputStream opens in overwrite mode, so the file holds only fileContent afterwards.
        FileOutputStream(file).use { fos ->
            fos.write(fileContent)
        }
        return file
    }
}
