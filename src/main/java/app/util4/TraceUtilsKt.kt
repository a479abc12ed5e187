/*
 * Wraps block in an Android trace section and ends it in finally, even if block throws.
 */
package app.util4

import android.os.Trace

inline fun <T> traceSection(
    sectionName: String,
    block: () -> T
): T {
    Trace.beginSection(sectionName)
    try {
        return block()
    } finally {
        Trace.endSection()
    }
}
