@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

// Does not recover from corrupted data; the exception is passed on to the caller.
internal class ThrowingCorruptionHandler<T> : CorruptionHandler<T> {
    @Throws(CorruptionException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        // Rethrows so the read or update that hit the corruption fails, and the stored data stays
        // as it is.
        throw ex
    }
}
