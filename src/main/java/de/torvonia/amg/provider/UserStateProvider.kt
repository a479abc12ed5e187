/*
 * Serves one read-only value to content-resolver clients. Every query, whatever its URI,
 * projection or selection, returns a one-row cursor whose isActivated column is taken from the
 * UserSession resolved from Koin. Insert, update, delete and getType all throw
 * IllegalStateException, so callers can only read.
 */
package de.torvonia.amg.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import de.torvonia.amg.base.core.domain.UserSession
import org.koin.android.ext.android.get

class UserStateProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        return buildActivationCursor()
    }

    private fun buildActivationCursor(): Cursor {
        // This is looked up from Koin on each query, so the cursor reflects the session's isLocked
        // value at the moment of the call.
        val userSession: UserSession = get()
        return MatrixCursor(arrayOf(IS_ACTIVATED_COLUMN)).apply {
            // Stores 1 once a member has logged in fully on this device (isLocked), otherwise 0.
            newRow().add(IS_ACTIVATED_COLUMN, if (userSession.isLocked) 1 else 0)
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw IllegalStateException("update not supported")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw IllegalStateException("delete not supported")
    }

    override fun getType(uri: Uri): String? {
        throw IllegalStateException("getType not supported")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw IllegalStateException("insert not supported")
    }

    companion object {
        private const val IS_ACTIVATED_COLUMN = "isActivated"
    }
}
