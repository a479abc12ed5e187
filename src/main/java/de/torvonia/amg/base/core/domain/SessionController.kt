/*
 * Declares tab selection, an event stream, dismissal, reset and user-interaction hooks for a
 * session.
 */
package de.torvonia.amg.base.core.domain

import io.reactivex.Observable

interface SessionController {
    val selectedIndices: List<Int>
    val count: Int

    val events: Observable<Any>

    fun dismiss()

    fun onUserInteraction()

    fun selectTab(index: Int)
    fun reset()
}
