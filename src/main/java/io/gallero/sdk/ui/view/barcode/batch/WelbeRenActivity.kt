/*
 * Sets up dependency injection for the barcode scanner screen and carries launch parameters and
 * results through small contract types. onCreate builds an application component from the
 * GalleroSDK component, reads the optional formatter class that createIntent may have put in the
 * intent, builds the WelbeRen component with both view model factories, injects into the activity,
 * and only then hands over to onCreateChecked. Callers either launch through ResultContract with
 * InputParams, or use the deprecated createIntent and read the outcome with the companion create,
 * which parses the returned intent through a new ResultContract.
 */
package io.gallero.sdk.ui.view.barcode.batch

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import barcode.config2.BarcodeFormatter
import check.CameraReadyCheck
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.di.components.DaggerWelbeRenComponent
import io.gallero.sdk.ui.view.barcode.BarcodeResultFlow
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import app.barcodes.config.BarcodeCountConfig
import app.di.factory.BarcodeScanningViewModelFactory
import app.di.factory.BraroTecViewModelFactory

/**
 * Barcode scanner activity.
 */
class WelbeRenActivity : InternalWelbeRenActivity() {

    /**
     * Created once per activity instance and held in a field, so every read of sdkState returns
     * the same checker.
     */
    private val presenter: CameraPermissionChecker = CameraReadyCheck()

    override val sdkState: CameraPermissionChecker get() = presenter

    @SuppressLint("MissingSuperCall")
    override fun onCreate(bundle: Bundle?) {
        // Built first because the WelbeRen component builder below takes it as its dependency.
        val applicationComponent = ApplicationComponent.builder()
            .setApplicationModule(GalleroSDK(application).sdkComponentOrNull)
            .build()

        // The extra is only present when createIntent got a mapper; without it, null goes to
        // BraroTecViewModelFactory.
        val settings = if (intent.hasExtra(EXTRA_FORMATTED_DATA_MAPPER)) {
            // A Class object is Serializable, which lets createIntent store the mapper class
            // itself; the cast checks only that the value is a Class, since the type argument is
            // erased.
            intent.getSerializableExtra(EXTRA_FORMATTED_DATA_MAPPER) as Class<out BarcodeFormatter>
        } else {
            null
        }

        // Injection runs before onCreateChecked so the injected members are in place when the
        // inherited setup starts.
        DaggerWelbeRenComponent.builder()
            .setApplicationComponent(applicationComponent)
            .setBatchScannerModule(BraroTecViewModelFactory(settings))
            .setApplicationModule(BarcodeScanningViewModelFactory(BarcodeResultFlow()))
            .build()
            .inject(this)

        this.onCreateChecked(bundle)
    }

    /**
     * Leaving formattedDataMapper null means no mapper class is passed on to the activity.
     */
    data class InputParams(
        override val configuration: BarcodeCountConfig,
        override val formattedDataMapper: Class<out BarcodeFormatter>? = null
    ) : InternalWelbeRenActivity.ScannerLaunchConfig

    data class Result(
        override val resultCode: Int,
        override val result: BarcodeScanningResult?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean,
        override val isAutoCancelledByTimeout: Boolean,
    ) : InternalWelbeRenActivity.BatchScanResult

    /**
     * The base contract gets the activity class to launch; this subclass only packs the parsed
     * values into a Result.
     */
    class ResultContract :
        InternalWelbeRenActivity.BatchScannerActivityContract<InputParams, Result>(WelbeRenActivity::class.java) {
        override fun createResult(
            resultCode: Int,
            result: BarcodeScanningResult?,
            isLicenseInvalid: Boolean,
            sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean
        ): Result =
            Result(
                resultCode,
                result,
                isLicenseInvalid,
                sdkIsNotInitialized,
                isAutoCancelledByTimeout
            )
    }

    /**
     * Implementing ResultCallback on the companion lets older callers turn an activity result into
     * a Result without creating a contract themselves.
     */
    companion object : BaseCameraActivity.ResultCallback<Result> {
        /**
         * The same constant is used to write the extra in createIntent and to read it in onCreate.
         */
        private const val EXTRA_FORMATTED_DATA_MAPPER = "FORMATTED_DATA_MAPPER"

        /**
         * Method to extract scanning result from the intent that was produced after
         * the activity was finished.
         */
        @JvmStatic
        override fun create(resultCode: Int, data: Intent?): Result =
            ResultContract().parseResult(resultCode, data)

        /**
         * Method to start the activity directly.
         */
        @JvmStatic
        fun start(context: Context, autoCancel: Boolean = false) {
            BaseCameraActivity.sendForceCloseBroadcast(context, WelbeRenActivity::class.java, autoCancel)
        }

        /**
         * Create the intent to start the activity.
         *
         * @param context Calling context
         * @param scannerConfiguration Barcode Scanner UI configuration
         * @return Intent
         */
        @JvmStatic
        @Deprecated("Migrate to new AndroidX Result API. Please see ResultContract.")
        fun createIntent(
            context: Context,
            scannerConfiguration: BarcodeCountConfig,
            formattedDataMapper: Class<out BarcodeFormatter>? = null
        ): Intent {
            val intent = InternalWelbeRenActivity.createIntent(context, WelbeRenActivity::class.java, scannerConfiguration)
            // The extra is written only for a non-null mapper, so hasExtra in onCreate tells
            // whether one was given.
            formattedDataMapper?.let {
                intent.putExtra(EXTRA_FORMATTED_DATA_MAPPER, formattedDataMapper)
            }
            return intent
        }
    }
}
