/*
 * Contract for loading screen actions, with loadingState emitting true or false.
 */
package io.gallero.sdk.ui.view.base

import kotlinx.coroutines.flow.SharedFlow

interface LoadingContract {
    fun retry()
    fun dismiss()
    val loadingState: SharedFlow<Boolean>
    fun refresh()
}
