/*
 * Deletes the file only when it exists; the result of delete is ignored.
 */
package de.torvonia.amg.base.core.extensions

import java.io.File

fun File.deleteIfExists() {
    if (exists()) delete()
}
