/*
 * Chooses a DocumentComposer for each document.
 */
package composer

import io.gallero.sdk.entity.Document
import java.io.IOException

interface ComposerFactory {
    fun composerFor(document: Document): DocumentComposer
    /**
     * Fails every compose call with an IOException, so any document routed here is never written.
     */
    class DummyComposer : DocumentComposer {
        @Throws(IOException::class)
        override fun composeDocument(document: Document, input: ComposerInput, composerConfig: ComposerConfig) {
            throw IOException("Dummy composer")
        }
    }
}
