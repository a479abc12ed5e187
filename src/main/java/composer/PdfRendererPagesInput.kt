/*
 * Input of stored pages; count is the size of the page list, e.g. 3 pages give 3.
 */
package composer

import io.gallero.sdk.persistence.Page

data class PdfRendererPagesInput(val pages: List<Page>) : ComposerInput() {
    override val count: Int
        get() = pages.size
}
