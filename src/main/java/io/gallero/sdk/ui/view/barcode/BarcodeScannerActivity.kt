/*
 * Barcode scanning screen that wires its dependencies through Dagger and then runs the inherited
 * checked creation. onCreate builds an application component from the SDK component, then a
 * scanner component whose view-model factory holds a fresh BarcodeResultFlow. ResultFactory ties
 * the inherited result contract to this class and packs its seven values into Result. The
 * companion offers static helpers for parsing a result, building a launch intent and sending a
 * force-close broadcast.
 */
package io.gallero.sdk.ui.view.barcode

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import check.CameraReadyCheck
import app.di.factory.BarcodeScanningViewModelFactory
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.di.components.DaggerBarcodeScannerComponent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerJsonConfiguration

/**
 * A concrete barcode scanning activity.
 */
class BarcodeScannerActivity : InternalBarcodeScannerActivity() {

    private val presenterHolder: CameraPermissionChecker = CameraReadyCheck()

    /**
     * Always returns the one CameraReadyCheck created with this activity.
     */
    override val sdkState: CameraPermissionChecker get() = presenterHolder

    /**
     * super.onCreate is not called directly here, which is why the lint check is suppressed;
     * onCreateChecked runs instead, after injection.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        val daggerApplicationComponent =
            ApplicationComponent.builder().setApplicationModule(GalleroSDK(application).sdkComponentOrNull).build()
        // Injection must finish before onCreateChecked, because the inherited view models read the
        // injected factory lazily, and reading the lateinit factory before it is set would throw.
        DaggerBarcodeScannerComponent.builder()
            .setApplicationComponent(daggerApplicationComponent)
            .setApplicationModule(BarcodeScanningViewModelFactory(BarcodeResultFlow()))
            .build()
            .inject(this)
        this.onCreateChecked(savedInstanceState)
    }

    /**
     * Class encapsulates result of barcode scanning flow.
     */
    data class Result internal constructor(
        override val resultCode: Int,
        override val result: BarcodeScanningResult?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean,
        override val isAutoCancelledByTimeout: Boolean,
        override val barcodeImagePath: String?,
        override val barcodePreviewFramePath: String?
    ) : InternalBarcodeScannerActivity.BarcodeScanActivityContract

    /**
     * It only maps its seven values into Result; reading them from the returned intent is left to
     * the inherited parseResult.
     */
    class ResultFactory : InternalBarcodeScannerActivity.BarcodeScanActivityResultContract<Result>(BarcodeScannerActivity::class.java) {
        override fun createResult(
            resultCode: Int,
            result: BarcodeScanningResult?,
            isLicenseInvalid: Boolean,
            sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean,
            barcodeImagePath: String?,
            barcodePreviewFramePath: String?
        ): Result {
            return Result(
                resultCode,
                result,
                isLicenseInvalid,
                sdkIsNotInitialized,
                isAutoCancelledByTimeout,
                barcodeImagePath,
                barcodePreviewFramePath
            )
        }
    }

    companion object : BaseCameraActivity.ResultCallback<Result> {

        @JvmStatic
        override fun create(resultCode: Int, data: Intent?): Result {
            return ResultFactory().parseResult(resultCode, data)
        }

        /**
         * Older launch path for callers that do not yet use ResultFactory with the AndroidX result
         * API.
         */
        @JvmStatic
        @Deprecated(message = "Migrate to new AndroidX Result API. Please see ResultContract.")
        fun createIntent(context: Context, scannerConfiguration: BarcodeScannerJsonConfiguration): Intent {
            return InternalBarcodeScannerActivity.newIntent(context, BarcodeScannerActivity::class.java, scannerConfiguration)
        }

        /**
         * @param context Context reference.
         */
        @JvmStatic
        fun start(context: Context) {
            BaseCameraActivity.sendForceCloseBroadcast(context, BarcodeScannerActivity::class.java)
        }
    }
}
