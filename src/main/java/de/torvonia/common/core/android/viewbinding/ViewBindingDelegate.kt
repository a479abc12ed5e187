/*
 * Acts as a read-only property delegate that builds a view binding on first read and caches it
 * while a lifecycle, chosen by subclasses through getLifecycleOwner, stays alive. Caching
 * registers an observer whose onDestroy unregisters itself and posts the clearing of the cache, so
 * the next read builds a fresh binding. Reads are expected on the main thread, where the observer
 * also runs.
 */
package de.torvonia.common.core.android.viewbinding

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.viewbinding.ViewBinding

abstract class ViewBindingDelegate<R : LifecycleOwner, T : ViewBinding>(
        private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {
    private var binding: T? = null

    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        binding?.let { return@getValue it }
        val binding = viewBinder(thisRef)
        getLifecycleOwner(thisRef).lifecycle.apply {
            // Once the lifecycle is DESTROYED no observer would ever fire, so the binding is
            // returned uncached and rebuilt on every read.
            if (currentState != Lifecycle.State.DESTROYED) {
                addObserver(BindingLifecycleObserver())
                this@ViewBindingDelegate.binding = binding
            }
        }
        return binding
    }

    protected abstract fun getLifecycleOwner(owner: R): LifecycleOwner

    private inner class BindingLifecycleObserver : DefaultLifecycleObserver {
        private val handler = Handler(Looper.getMainLooper())

        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)

            // Clear the binding on a later main-thread pass instead of inside the destroy callback.
            handler.post {
                binding = null
            }
        }
    }
}
