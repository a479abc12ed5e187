/*
 * Hosts the page-cropping screen. onCreate reads the page from the CUSTOM_CONFIGURATION bundle,
 * builds a Dagger cropping component around it on top of a lazily built app component, injects the
 * activity and then runs onCreateChecked. Callers build the intent from an EditConfiguration,
 * whose entries are copied into that bundle one key at a time. They read the outcome back through
 * Contract.parseResult, which yields a Result carrying the returned page plus flags for result
 * codes 501 and 502.
 */
package io.gallero.sdk.ui.view.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import app.di.factory.PageEditViewModelModule
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.di.components.CroppingComponent
import io.gallero.sdk.ui.di.components.DaggerCroppingComponent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import io.gallero.sdk.ui.view.edit.configuration.ConfigurationKey
import io.gallero.sdk.ui.view.edit.configuration.EditConfiguration
import app.annotations2.Provider
import check.CameraReadyCheck

class CroppingActivity : BaseCroppingActivity(), Provider<AppComponent> {

  /**
   * Built on first access, once the application is available. provide returns this same instance,
   * so injection and every provider caller share one component.
   */
  private val sdkUIComponent: AppComponent by lazy {
    ApplicationComponent.builder().setApplicationModule(GalleroSDK(application).sdkComponentOrNull)
      .build()
  }
  private lateinit var editPolygonComponent: CroppingComponent
  /**
   * A single checker instance for the activity's lifetime, returned by sdkState on every access.
   */
  private val viewProvider: CameraPermissionChecker = CameraReadyCheck()

  override val sdkState: CameraPermissionChecker
    get() = viewProvider

  override fun provide(): AppComponent {
    return sdkUIComponent
  }

  /**
   * super.onCreate is called directly only on the early-exit path below.
   */
  @SuppressLint("MissingSuperCall")
  override fun onCreate(savedInstanceState: Bundle?) {
    // A missing bundle or a missing PAGE entry yields null here.
    val page: Page? = intent.getBundleExtra("CUSTOM_CONFIGURATION")?.let {
      it.getParcelable(ConfigurationKey.PAGE.key)
    }

    // Without a page no cropping component can be built, so nothing is injected,
    // onCreateChecked is not run and the screen closes as cancelled.
    if (page == null) {
      super.onCreate(savedInstanceState)
      finish()
      return
    }

    // The component needs the page, so it can only be built here in onCreate. It must exist before
    // inject, and injection completes before onCreateChecked runs.
    editPolygonComponent = DaggerCroppingComponent.newBuilder()
      .setFirstModule(PageEditViewModelModule(page))
      .setAppComponent(sdkUIComponent)
      .build()
    editPolygonComponent.inject(this)
    onCreateChecked(savedInstanceState)
  }

  companion object : BaseCameraActivity.ResultCallback<Result> {
    @JvmStatic
    override fun create(resultCode: Int, data: Intent?): Result {
      return Contract().parseResult(resultCode, data)
    }

    @JvmStatic
    fun launch(context: Context) {
      BaseCameraActivity.sendForceCloseBroadcast(
        context,
        CroppingActivity::class.java
      )
    }

    /**
     * Migrate to: [CroppingActivity.Contract]
     */
    @JvmStatic
    @Deprecated(message = "Migrate to new AndroidX Result API. Please see ResultContract.")
    fun createIntent(context: Context, croppingConfiguration: EditConfiguration): Intent {
      return Intent(context, CroppingActivity::class.java).apply {
        val bundle = Bundle()
        // Each configuration entry becomes one serializable extra under its own key, so settings
        // that were never set are simply absent from the bundle.
        for ((k, v) in croppingConfiguration.values) {
          bundle.putSerializable(k, v)
        }
        putExtra("CUSTOM_CONFIGURATION", bundle)
      }
    }
  }

  class Contract : ActivityResultContract<EditConfiguration, Result>() {
    override fun createIntent(context: Context, input: EditConfiguration): Intent {
      // Delegates to the deprecated factory, so both launch paths build identical intents.
      return CroppingActivity.createIntent(context, input)
    }

    /**
     * The page is read only for RESULT_OK with a non-null intent. In that case a missing rtuResult
     * extra throws at the !!, and an extra that is not a Page fails the cast. For example,
     * resultCode 501 gives Result(501, null, true, false), and 502 gives Result(502, null, false,
     * true).
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
      return Result(
        resultCode,
        if (resultCode == Activity.RESULT_OK && intent != null) {
          intent.getParcelableExtra<Parcelable>("rtuResult")!! as Page
        } else {
          null
        },
        resultCode == 501,
        resultCode == 502
      )
    }
  }

  data class Result(
    override val resultCode: Int,
    override val result: Page?,
    override val isLicenseInvalid: Boolean,
    override val sdkIsNotInitialized: Boolean
  ) : ActivityResult<Page>

}
