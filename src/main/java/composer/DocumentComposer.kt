/*
 * Contract for writing a document's file from an input; when callers omit the config, it defaults
 * to a fresh DefaultComposerConfig.
 */
package composer

import io.gallero.sdk.entity.Document
import java.io.IOException

interface DocumentComposer {
    @Throws(IOException::class)
    fun composeDocument(document: Document, input: ComposerInput, composerConfig: ComposerConfig = DefaultComposerConfig())
}
