package de.torvonia.amg.base.core.domain

import io.reactivex.b0_2

interface UnreadCountProvider {
    /**
     * Only a getter is declared; implementations choose whether each read returns the same
     * instance.
     */
    val unreadCount: b0_2<kotlin.Int>
}
