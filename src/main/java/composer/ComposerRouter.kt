/*
 * Picks a composer by file name and size: names ending in .jpg go to the store composer and all
 * others to the PDF composer, but a document with a nonzero size gets DummyComposer, whose compose
 * call throws.
 */
package composer

import io.gallero.sdk.entity.Document

class ComposerRouter(private val simpleComposer: PdfComposer, private val jpegComposer : DocumentStoreComposer) : ComposerFactory {

    override fun composerFor(document: Document): DocumentComposer {
        return when {
            // The match is case-sensitive, so "scan.JPG" takes the PDF path.
            document.name.endsWith(".jpg") -> jpegComposerFor(document)
            else -> simpleComposerFor(document)
        }
    }

    private fun jpegComposerFor(document: Document): DocumentComposer {
        return when {
            document.size > 0 -> ComposerFactory.DummyComposer()
            else -> jpegComposer
        }
    }

    private fun simpleComposerFor(document: Document): DocumentComposer {
        return when {
            document.size > 0 -> ComposerFactory.DummyComposer()
            else -> simpleComposer
        }
    }
}
