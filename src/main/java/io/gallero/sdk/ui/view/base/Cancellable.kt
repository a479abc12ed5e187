/*
 * Contract for closing a screen as cancelled.
 */
package io.gallero.sdk.ui.view.base

interface Cancellable {
    fun cancel()
}
