/*
 * Gives Compose screens a base activity that observes view model loading state and renders it
 * inside AppTheme. In onCreate it installs an uncaught-exception logger, locks orientation and
 * starts a preference subscription that toggles FLAG_SECURE on the window; onDestroy ends that
 * subscription. observeViewModel copies a view model's loadingState into contentLiveData, and the
 * composition built by setContentDefaults renders whatever that field holds.
 */
package de.torvonia.amg.base.compose

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent as setComposeContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import app.preferences.AppPreferences
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.getKoin
import timber.log.Timber

@StabilityInferred(parameters = 0)
abstract class ComposeActivity : AppCompatActivity() {

    /**
     * Resolved from Koin on first access, so Koin must already be started before a subclass reads
     * it.
     */
    protected val coreDomain: LoadingNavigator by lazy { getKoin().get() }
    /**
     * First read inside bindSecureFlag during onCreate, so a missing Koin definition fails
     * activity creation.
     */
    protected val themeProvider: AppPreferences by lazy { getKoin().get() }
    private var subscription: Disposable? = null

    /**
     * Written only by the observers from observeViewModel and read by setContentDefaults; a null
     * value means nothing extra is drawn.
     */
    val contentLiveData = MutableLiveData<ComposableContent?>()

    private companion object {
        // Captured once, before this class installs its own handler.
        val previousHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Catch uncaught exceptions.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            logUncaughtException(thread, e)
            // This always chains to the fixed previousHandler, not the current default, so
            // creating several activities replaces the handler instead of stacking it, and each
            // crash is logged once. With no earlier handler, the crash is only logged.
            previousHandler?.uncaughtException(thread, e)
        }

        lockOrientation()
        bindSecureFlag()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops FLAG_SECURE updates once the window is gone; the field is assigned only from
        // onCreate, so there is one subscription per instance.
        subscription?.dispose()
    }

    private fun logUncaughtException(thread: Thread, e: Throwable) {
        // Timber needs a non-null message, so an exception without a message logs an empty string.
        Timber.e(e, e.message ?: "")
    }

    private fun bindSecureFlag() {
        // Each emission is applied at once: true clears FLAG_SECURE to allow screenshots and
        // recording, false sets it to block them.
        subscription = themeProvider.observeScreenCapturingPermitted().subscribeBy(
            onNext = { permitted ->
                if (permitted) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    )
                }
            }
        )
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockOrientation() {
        // Every API level except 26 (Android 8.0) is forced to portrait; on 26 the orientation
        // from the manifest or theme stays in effect.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun setContentDefaults(
        parent: CompositionContext? = null,
        content: @Composable () -> Unit
    ) {
        // The caller's content is composed first, then the observed content inside AppTheme. A
        // null value renders nothing.
        setComposeContent(parent) {
            content()

            AppTheme {
                // The state follows contentLiveData for the composition's lifecycle owner, so each
                // new value posted by a view model recomposes this block.
                val data = contentLiveData.observeAsState()

                data.value?.render()
            }
        }
    }

    fun <T : BaseViewModel> observeViewModel(viewModel: T) {
        with(viewModel) {
            // Inside with, loadingState is the view model's content. Removing this activity's observers
            // first makes only the latest view model forward into the activity's contentLiveData.
            loadingState.removeObservers(this@ComposeActivity)

            // LiveData delivers only while the activity is at least started, and it removes the
            // observer on destroy.
            loadingState.observe(this@ComposeActivity) { data ->
                this@ComposeActivity.contentLiveData.value = data
            }
        }
    }
}
