/*
 * Base view model that loads tutorial items once initialized, drops string paths whose files are
 * missing, and broadcasts the rest to registered listeners on the main scheduler. Subclasses
 * supply the source list and decide what a failed or empty load means. The other hooks do nothing
 * by default.
 */
package de.torvonia.amg.library.tutorialslider.viewmodel

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.io.File
import java.net.URI

abstract class TutorialSliderViewModel<T> : BaseViewModel() {

    val listeners = ViewBroadcaster<TutorialListener<T>>()

    abstract fun loadImagePaths(): Single<List<T>>

    abstract fun onLoadFailed()

    override fun onInitialized() {
        loadTutorial()
    }

    /**
     * An error from the source, or a list that is empty after filtering, ends in onLoadFailed and
     * nothing is broadcast.
     */
    private fun loadTutorial() {
        loadImagePaths()
            .map {
                filterExistingImages(it)
            }
            .observeOn(schedulerProvider.main())
            .subscribeBy(onError = {
                Timber.e(it, "Failed to load tutorial images.")
                onLoadFailed()
            }, onSuccess = {
                if (it.isNotEmpty()) {
                    listeners.dispatch {
                        showOrUpdate(it)
                    }
                } else {
                    Timber.w("Failed to showOrUpdate tutorial due to missing image files.")
                    onLoadFailed()
                }
            }).addTo(disposables)
    }

    open fun onShow() {}

    fun onResume() {
        onResumed()
    }

    open fun onResumed() {}

    open fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Runs onShow first and then onLoadFailed, so subclasses get both hooks in that order.
     */
    fun refresh() {
        onShow()
        onLoadFailed()
    }

    @VisibleForTesting
    fun filterExistingImages(contentList: List<T>) =
        contentList.filter {
            // Items that are not strings are kept without a check. A string is dropped when it
            // fails to parse as a URI, is not a file URI that File accepts, or points to a file
            // that does not exist.
            var exists = true
            if (it is String)
                // check if file exists, if not, do not use it
                try {
                    val uri = URI.create(it)
                    exists = File(uri).exists()
                } catch (e: Throwable) {
                    exists = false
                    Timber.e(e, "Image doesn't exist on Storage.")
                }
            exists
        }.toList()
}
