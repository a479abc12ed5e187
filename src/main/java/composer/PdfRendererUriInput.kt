/*
 * Input of file URIs; inputEncrypted, false by default, makes PdfComposer read the files through
 * FileStore.
 */
package composer

import android.net.Uri

data class PdfRendererUriInput(val uris: List<Uri>, val inputEncrypted: Boolean = false) : ComposerInput() {
    override val count: Int
        get() = uris.size
}
