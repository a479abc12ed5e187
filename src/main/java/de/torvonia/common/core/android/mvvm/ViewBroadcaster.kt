package de.torvonia.common.core.android.mvvm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Implementation of an event bus so ViewModels can send a one-time broadcast
 * out to the View it is paired with. Make these calls sparingly since it makes
 * it more complicated to know what events will eventually fire in your View.
 *
 * ex:
 * ViewModel:
 * viewBroadcaster.dispatch { viewMethod() }
 * View:
 * viewModel.viewBroadcaster.observe(owner = this, view = context)
 */
open class ViewBroadcaster<T : Any?> {
    private val liveData = MutableLiveData<((T) -> Unit)>()

    fun dispatch(block: T.() -> Unit) {
        // LiveData redelivers its latest value to new or reactivated observers; this flag makes
        // each dispatched block run at most once.
        var dispatched = false
        val lambda: (T) -> Unit = {
            if (!dispatched) {
                block(it)
                dispatched = true
            }
        }
        // On the main thread the value is set at once; from other threads it is posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = lambda
        } else {
            // LiveData values may only be set on the main thread
            Handler(Looper.getMainLooper()).post { liveData.value = lambda }
        }
    }

    fun observe(owner: LifecycleOwner, view: T) {
        liveData.observe(owner, ObserverWrapper(view))
    }

    fun observeForever(view: T) {
        liveData.observeForever(ObserverWrapper(view))
    }

    // region Observer Wrapper
    private data class ObserverWrapper<T : Any?>(
        val view: T
    ) : Observer<((T) -> Unit)?> {

        /**
         * Null until the first dispatch.
         */
        override fun onChanged(value: ((T) -> Unit)?) {
            value?.invoke(view)
        }
    }

    // endregion
}
