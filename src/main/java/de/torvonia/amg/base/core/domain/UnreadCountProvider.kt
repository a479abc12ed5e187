/*
 * Publishes an unread count as an RxJava Observable of integers.
 */
package de.torvonia.amg.base.core.domain

import io.reactivex.Observable

interface UnreadCountProvider {
    val unreadCount: Observable<kotlin.Int>
}
