package de.torvonia.common.network.base

import androidx.annotation.m1_2

interface TokenStore {
    /**
     * A null result means no token is held, and callers must handle it.
     */
    fun getToken(): String?

    @m1_2
    fun clearToken()
}
