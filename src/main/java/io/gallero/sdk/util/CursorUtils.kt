/*
 * Offers null-tolerant cursor helpers and a shared cursor that has no rows. closeQuietly and
 * hasRows both accept null. emptyCursor hands out one EmptyCursor instance, so callers can return
 * a real Cursor object where there is nothing to read, and other code can iterate it or close it
 * like any cursor.
 */
package io.gallero.sdk.util

import android.content.ContentResolver
import android.database.CharArrayBuffer
import android.database.ContentObserver
import android.database.Cursor
import android.database.DataSetObserver
import android.net.Uri
import android.os.Bundle
import logging.LoggerFactory

object CursorUtils {

    /**
     * Closes given cursor after checking if it is not null and is not already closed.
     */
    @JvmStatic
    fun closeQuietly(cursor: Cursor?) {
        // Any exception from isClosed or close is logged and swallowed, so the call can sit in a
        // finally block without replacing an earlier exception or breaking the caller.
        try {
            cursor?.apply { val closed = isClosed; if (!closed) { close() } }
        } catch (e: Exception) {
            LoggerFactory.getLogger().logException(e)
        }
    }

    /**
     * Returns singleton instance of the [EmptyCursor].
     */
    @JvmStatic
    val emptyCursor: Cursor get() = EmptyCursor.getInstance()

    /**
     * Returns `true` if [cursor] is not null and has at least one row, `false` otherwise.
     */
    @JvmStatic
    fun hasRows(cursor: Cursor?): Boolean = cursor?.count?.let { it > 0 } ?: false

    /**
     * Stub Cursor implementation that is always empty.
     * Implemented as singleton.
     */
    class EmptyCursor : Cursor {
        companion object {
            /**
             * Built once when the companion is initialised, so every getInstance call returns this
             * same object; it keeps no state, so callers can share it.
             */
            private val instance: EmptyCursor = EmptyCursor()
            fun getInstance(): EmptyCursor {
                return instance
            }
        }

        /**
         * Closing, deactivating and registering observers do nothing, so the shared instance stays
         * usable after any caller closes it.
         */
        override fun close() {}
        override fun copyStringToBuffer(columnIndex: Int, charArrayBuffer: CharArrayBuffer) {}
        override fun deactivate() {}
        /**
         * Value getters return zero, null or an empty array for any column index instead of
         * throwing.
         */
        override fun getBlob(columnIndex: Int): ByteArray { return ByteArray(0) }
        override fun getColumnCount(): Int { return 0 }
        override fun getColumnIndex(s: String): Int { return 0 }
        @Throws(IllegalArgumentException::class)
        override fun getColumnIndexOrThrow(s: String): Int { throw IllegalArgumentException("EmptyCursor doesn't have any columns") }
        override fun getColumnName(columnIndex: Int): String? { return null }
        override fun getColumnNames(): Array<String> { return arrayOf() }
        /**
         * A count of 0 is what makes hasRows return false for this cursor.
         */
        override fun getCount(): Int { return 0 }
        override fun getDouble(columnIndex: Int): Double { return 0.0 }
        override fun getExtras(): Bundle? { return null }
        override fun getFloat(columnIndex: Int): Float { return 0f }
        override fun getInt(columnIndex: Int): Int { return 0 }
        override fun getLong(columnIndex: Int): Long { return 0 }
        override fun getNotificationUri(): Uri? { return null }
        /**
         * The position stays 0 and every move method returns false, so a loop such as while
         * (moveToNext()) ends before its first pass.
         */
        override fun getPosition(): Int { return 0 }
        override fun getShort(columnIndex: Int): Short { return 0 }
        override fun getString(columnIndex: Int): String? { return null }
        override fun getType(columnIndex: Int): Int { return 0 }
        override fun getWantsAllOnMoveCalls(): Boolean { return false }
        override fun isAfterLast(): Boolean { return false }
        override fun isBeforeFirst(): Boolean { return false }
        /**
         * Always false, so closeQuietly still calls close, which does nothing here.
         */
        override fun isClosed(): Boolean { return false }
        override fun isFirst(): Boolean { return false }
        override fun isLast(): Boolean { return false }
        override fun isNull(columnIndex: Int): Boolean { return false }
        override fun move(offset: Int): Boolean { return false }
        override fun moveToFirst(): Boolean { return false }
        override fun moveToLast(): Boolean { return false }
        override fun moveToNext(): Boolean { return false }
        override fun moveToPosition(offset: Int): Boolean { return false }
        override fun moveToPrevious(): Boolean { return false }
        override fun registerContentObserver(contentObserver: ContentObserver) {}
        override fun registerDataSetObserver(dataSetObserver: DataSetObserver) {}
        override fun requery(): Boolean { return false }
        override fun respond(bundle: Bundle): Bundle? { return null }
        override fun setExtras(extras: Bundle) {}
        override fun setNotificationUri(contentResolver: ContentResolver, uri: Uri) {}
        override fun unregisterContentObserver(contentObserver: ContentObserver) {}
        override fun unregisterDataSetObserver(dataSetObserver: DataSetObserver) {}
    }
}
