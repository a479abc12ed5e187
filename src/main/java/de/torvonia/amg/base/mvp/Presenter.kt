/*
 * Presenter contract: attaching and detaching a view, a messages LiveData, and dialog callback
 * handling.
 */
package de.torvonia.amg.base.mvp

import androidx.lifecycle.MutableLiveData
import de.torvonia.common.ui.compose.util.ComposableContent

interface Presenter<V : MvpView> {

    val messages: MutableLiveData<ComposableContent>

    fun detach()

    fun attach(view: V)

    fun handleCallback(callBackId: Int): Boolean
}
