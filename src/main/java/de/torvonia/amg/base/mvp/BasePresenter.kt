/*
 * Holds the attached view and a CompositeDisposable for its subscriptions. attach swaps in a fresh
 * container, and detach disposes it and clears the view.
 */
package de.torvonia.amg.base.mvp

import androidx.annotation.CallSuper
import io.reactivex.disposables.CompositeDisposable

/**
 * Base presentation logic layer
 */
abstract class BasePresenter<V : MvpView> : Presenter<V> {
    var view: V? = null
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    @CallSuper
    override fun detach() {
        compositeDisposable.dispose()
        view = null
    }

    @CallSuper
    override fun attach(view: V) {
        this.view = view
        // A disposed CompositeDisposable disposes anything added to it later right away, so attach
        // must replace it.
        compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable()
    }

    override fun handleCallback(callBackId: Int): Boolean {
        // By default no callback id is reported as handled.
        return false
    }
}
