/*
 * Reads a nullable token; clearing is annotated to run on a worker thread.
 */
package de.torvonia.common.network.base

import androidx.annotation.WorkerThread

interface TokenStore {
    fun getToken(): String?

    @WorkerThread
    fun clearToken()
}
