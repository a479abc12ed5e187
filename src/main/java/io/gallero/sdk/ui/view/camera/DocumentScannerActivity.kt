/*
 * Hosts the document scanner screen and carries its launch and result data. The activity builds
 * its dependency graph from the SDK component, injects itself in onCreate, and returns the snapped
 * pages as an array extra when snapping closes. ScanResultContract packs a CameraViewConfiguration
 * into an intent bundle and turns the returned code and extras back into a Result. The companion
 * exposes the same parsing, launching and intent building as static helpers for Java callers.
 */
package io.gallero.sdk.ui.view.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.contract.ResultContract
import app.annotations2.Provider
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.DaggerDocumentScannerComponent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import io.gallero.sdk.ui.view.base.ResultConstants.EXTRA_CUSTOM_CONFIGURATION
import io.gallero.sdk.ui.view.base.ResultConstants.EXTRA_RESULT_PAGES
import io.gallero.sdk.ui.view.base.ResultConstants.RESULT_CODE_LICENSE_INVALID
import io.gallero.sdk.ui.view.base.ResultConstants.RESULT_CODE_SDK_NOT_INITIALIZED
import io.gallero.sdk.ui.view.camera.configuration.CameraViewConfiguration
import check.CameraReadyCheck

class DocumentScannerActivity : BaseDocumentScannerActivity(), Provider<AppComponent> {

    /**
     * This is built on the first provide() call and then reused; by default, Kotlin's lazy
     * initializes under synchronization.
     */
    private val sdkUIComponentLazy = lazy(::resolveSdkUIComponent)
    private val permissionProvider: CameraPermissionChecker = CameraReadyCheck()

    /**
     * Each access returns the same checker, which is created along with the activity.
     */
    override val sdkState: CameraPermissionChecker
        get() = permissionProvider

    override fun handleCloseSnapping(closeSnapping: CameraAction.CloseSnapping) {
        val intent = Intent()
        // The pages go out as an array so that parseResult can read them back with
        // getParcelableArrayExtra under the same key.
        intent.putExtra(EXTRA_RESULT_PAGES, closeSnapping.snappedPages.toTypedArray())
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * This builds a second ApplicationComponent, apart from the one onCreate builds for injection.
     */
    private fun resolveSdkUIComponent(): AppComponent {
        return ApplicationComponent.builder()
            .setApplicationModule(GalleroSDK(application).sdkComponentOrNull)
            .build()
    }

    override fun provide(): AppComponent = sdkUIComponentLazy.value

    /**
     * Injection runs first, so this activity is injected before onCreateChecked receives the saved
     * state.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        val applicationComponent = ApplicationComponent.builder()
            .setApplicationModule(GalleroSDK(application).sdkComponentOrNull)
            .build()

        DaggerDocumentScannerComponent.builder()
            .setApplicationComponent(applicationComponent)
            .build()
            .inject(this)
        onCreateChecked(savedInstanceState)
    }

    data class Result(
        override val resultCode: Int,
        override val result: List<Page>?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean
    ) : ActivityResult<List<Page>>

    class ScanResultContract : ResultContract<CameraViewConfiguration, Result>() {

        override fun createIntent(context: Context, input: CameraViewConfiguration): Intent {
            return Intent(context, DocumentScannerActivity::class.java).apply {
                val bundle = Bundle()

                // Each configuration entry becomes a serializable bundle entry under its own key,
                // and the whole bundle travels as one extra.
                for ((key, value) in input.values) {
                    bundle.putSerializable(key, value)
                }

                putExtra(EXTRA_CUSTOM_CONFIGURATION, bundle)
            }
        }

        /**
         * Pages are read only for RESULT_OK with a non-null intent, and the !! throws if the extra
         * is absent. For example, code 501 gives null pages and isLicenseInvalid true, while 502
         * sets sdkIsNotInitialized.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            val pages = if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableArrayExtra(EXTRA_RESULT_PAGES)!!
                    .map { it as Page }
            } else null

            return Result(
                resultCode,
                pages,
                resultCode == RESULT_CODE_LICENSE_INVALID,
                resultCode == RESULT_CODE_SDK_NOT_INITIALIZED
            )
        }
    }

    companion object : BaseCameraActivity.ResultCallback<Result> {

        /**
         * This gives static callers the same parsing as the contract.
         */
        @JvmStatic
        override fun create(resultCode: Int, data: Intent?) =
            ScanResultContract().parseResult(resultCode, data)

        /**
         * This launches through the base helper with only the multi-page flag, and no custom
         * configuration is passed.
         */
        @JvmStatic
        fun startScanner(
            context: Context,
            isMultiPage: Boolean
        ) = BaseCameraActivity.startActivity(
            context, DocumentScannerActivity::class.java, isMultiPage
        )

        @JvmStatic
        @Deprecated(
            "Migrate to new AndroidX Result API. Please see ResultContract.",
        )
        /**
         * This returns exactly the intent that ScanResultContract.createIntent builds.
         */
        fun createIntent(
            context: Context,
            documentScannerConfiguration: CameraViewConfiguration
        ): Intent = ScanResultContract().createIntent(context, documentScannerConfiguration)
    }
}
