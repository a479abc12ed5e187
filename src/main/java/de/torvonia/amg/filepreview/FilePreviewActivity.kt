/*
 * Hosts the Compose file preview screen and carries out the view model's actions. open places the
 * file, delete and save options in the Koin-provided FilePreviewData, then starts this activity.
 * The view model is built on first access, and its observation is attached before initialize runs.
 * The activity observes its actions as the FilePreviewView, which launches a create-document
 * request for saves and starts chooser intents.
 */
package de.torvonia.amg.filepreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.attachment.FilePreviewData
import cafe.adriel.voyager.navigator.Navigator
import app2.CreateDocumentContract
import de.torvonia.amg.base.compose.ComposeActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

@OptIn(KoinInternalApi::class)
class FilePreviewActivity : ComposeActivity(), FilePreviewView {

    // Resolved through Koin, bound to this activity and initialized on first access
    private val viewModel: FilePreviewViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val resolved = resolveViewModel(
            FilePreviewViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
        observeViewModel(resolved)
        resolved.initialize()
        resolved
    }

    /**
     * The launcher is registered in a field initializer, so registration happens before the
     * activity starts. The chosen uri is passed to saveToUri.
     */
    private val saveLauncher = registerForActivityResult(CreateDocumentContract()) { uri ->
        viewModel.saveToUri(this, uri)
    }

    override fun requestSave(fileName: String?, mimeType: String?) {
        // A null name or MIME type is sent as an empty string.
        saveLauncher.launch(CreateDocumentContract.CreateInfo(fileName.orEmpty(), mimeType.orEmpty()))
    }

    override fun startChooser(chooserIntent: Intent) {
        startActivity(chooserIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentDefaults(content = {
            Navigator(FilePreviewScreen())
        })

        // If the view model has not been built yet, this access resolves and initializes it. The
        // activity is both lifecycle owner and observer.
        viewModel.actions.observe(this, this)
    }

    companion object {
        fun open(
            context: Context,
            fileName: String?,
            fileContent: ByteArray?,
            mimeType: String?,
            deleteCallback: (() -> Unit)? = null, deleteText: CharSequence? = null, showSave: Boolean = false
        ) {
            // The file reaches the new activity through the Koin-provided FilePreviewData, not through
            // Intent extras, so the intent carries no data.
            val attachment: FilePreviewData = GlobalContext.get().get()
            // By default nothing can be deleted and saving is hidden.
            attachment
                .withFile(
                    fileName,
                    fileContent,
                    mimeType
                )
                .setDeleteAndSave(deleteCallback, deleteText, showSave)
            context.startActivity(Intent(context, FilePreviewActivity::class.java))
        }
    }

}
