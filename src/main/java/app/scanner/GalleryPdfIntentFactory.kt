package app.scanner

import android.content.Context
import android.content.Intent
import de.torvonia.common.features.scannercore.R

/**
 * Factory for creating gallery import intents.
 */
object GalleryPdfIntentFactory {
    /**
     * Creates an intent for picking PDF files from the gallery.
     *
     * @param context Android context to access string resources
     * @param allowMultiple Whether to allow multiple file selection
     * @return Configured Intent for PDF picking
     */
    fun createPdfPickerIntent(context: Context, allowMultiple: Boolean = false): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("application/pdf")
        // The type and EXTRA_MIME_TYPES both limit the picker to PDF. Keep them in sync when
        // adding types.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf"))
        // False lets providers offer files not stored on the device.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, false)
        // With true, several results come back as ClipData instead of a single data Uri.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)

        // The chooser is always shown, titled from resources.
        return Intent.createChooser(
            intent,
            context.getString(R.string.scanner_main_gallery_title)
        )
    }
}
