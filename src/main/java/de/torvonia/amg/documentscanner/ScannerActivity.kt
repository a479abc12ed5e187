/*
 * Runs the shared ScannerCoreActivity with app-specific window behavior: a portrait lock, a crash
 * logger, and screen-capture blocking that follows a stored preference. onCreate sets these up
 * after the base class has run. onDestroy ends the preference subscription, so the window flag
 * tracks the setting only while the activity lives. createIntent packs the scan arguments built by
 * ScannerCoreActivity.
 */
package de.torvonia.amg.documentscanner

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import de.torvonia.common.features.scannercore.ScannerCoreActivity
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import app.preferences.AppPreferences
import timber.log.Timber

class ScannerActivity : ScannerCoreActivity() {
  private val viewModel by inject<AppPreferences>()

  private var stateSubscription: Disposable? = null

  private fun observeWindowFlags() {
    // Each emitted value toggles FLAG_SECURE: true clears it and false sets it, which keeps the
    // window out of screenshots and non-secure displays.
    stateSubscription = viewModel.observeScreenCapturingPermitted().subscribeBy { screenCapturingPermitted ->
      if (screenCapturingPermitted) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
      } else {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
      }
    }
  }

  @SuppressLint("SourceLockedOrientationActivity")
  private fun lockPortraitOrientation() {
    // On API 26 the requested orientation is left unchanged; every other level requests portrait.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      // ignore on API level 26
    } else {
      requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Replaces the process-wide default handler on every onCreate; each crash is logged with
    // Timber and then passed to the handler captured in the companion object, if there was one.
    Thread.setDefaultUncaughtExceptionHandler { t, e ->

      Timber.e(e, e.message.orEmpty())
      previousHandler?.uncaughtException(t, e)
    }

    lockPortraitOrientation()
    observeWindowFlags()
  }

  override fun onDestroy() {
    super.onDestroy()

    // Stops the preference updates so no further flag changes reach this destroyed activity's
    // window.
    stateSubscription?.dispose()
  }

  companion object {
    // Captured once, before this class installs its own handler, so a second scanner does not wrap the first one's.
    private val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    fun createIntent(context: Context, scannerParameter: ScannerParameter, mediaResult: ScannerMediaResult? = null, navigatedBack : Boolean): android.content.Intent {
      return android.content.Intent(context, ScannerActivity::class.java).apply {
        addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        // The scanner core decides the extras layout, and the arguments are added on top of the
        // reorder flag.
        putExtras(ScannerCoreActivity.buildArguments(scannerParameter, mediaResult, navigatedBack))
      }
    }
  }
}
