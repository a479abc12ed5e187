/*
 * Describes a scratch directory used while composing documents, which callers can locate or wipe.
 */
package composer

import java.io.File

interface ComposerCache {
    fun clear()
    fun getComposerDirectory(): File
}
