/*
 * Models what a file preview can show: text, HTML, image or PDF bytes, or nothing, so callers can
 * branch with an exhaustive when.
 */
package de.torvonia.amg.filepreview

sealed class PreviewContent {

    data class Text(
        val content: String
    ): PreviewContent()

    data class Html(
        val content: String
    ): PreviewContent()

    data class Image(
        val content: ByteArray
    ): PreviewContent()

    data class Pdf(
        val content: ByteArray
    ): PreviewContent()

    object EmptyContent: PreviewContent()
}
