/*
 * Defines the actions the preview view model asks its hosting activity to perform.
 */
package de.torvonia.amg.filepreview

import android.content.Intent

interface FilePreviewView {
    fun requestSave(fileName: String?, mimeType: String?)
    fun finish()
    fun startChooser(chooserIntent: Intent)
}
