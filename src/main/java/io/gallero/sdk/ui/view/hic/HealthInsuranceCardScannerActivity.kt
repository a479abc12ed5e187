/*
 * Provides the concrete scanner activity, which builds a dependency component from the SDK's
 * component and injects itself before the base class creates its content. The companion packs a
 * HealthInsuranceCardConfiguration into the "CUSTOM_CONFIGURATION" bundle extra that the base
 * activity reads back. It also turns a result code and intent into a Result. ScannerResultContract
 * wraps both directions for the AndroidX Activity Result API. Result carries the code, the parsed
 * recognition result, and flags for codes 501 and 502.
 */
package io.gallero.sdk.ui.view.hic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import check.CameraReadyCheck
import app.annotations2.Provider
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.di.components.DaggerHealthInsuranceCardScannerComponent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import io.gallero.sdk.ui.view.hic.configuration.HealthInsuranceCardConfiguration

/**
 * Use this activity to scan health insurance cards
 */
class HealthInsuranceCardScannerActivity : BaseHealthInsuranceCardScannerActivity(), Provider<AppComponent> {

    // lazily creates ui dagger component
    private val sdkUIComponent: AppComponent by lazy {
        // Built once per activity instance on the first provide call; sdkComponentOrNull is passed
        // through as it is, even when null.
        ApplicationComponent.builder()
            .setApplicationModule(GalleroSDK(this.application).sdkComponentOrNull)
            .build()
    }

    private fun resolveSdkUIComponent(): AppComponent {
        return sdkUIComponent
    }

    /**
     * Returns the same lazily built component on every call, so the injection in onCreate and any
     * other caller share it.
     */
    override fun provide(): AppComponent = resolveSdkUIComponent()

    /**
     * The CameraReadyCheck instance is created with the activity and exposed as sdkState.
     */
    private val uiDelegate: CameraPermissionChecker = CameraReadyCheck()

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that factory is set before the base class builds its view models
        // through it.
        DaggerHealthInsuranceCardScannerComponent.newBuilder()
            .setAppComponent(provide())
            .build()
            .inject(this@HealthInsuranceCardScannerActivity)
        onCreateChecked(savedInstanceState)
    }

    override val sdkState: CameraPermissionChecker get() = uiDelegate

    /**
     * The companion implements ResultCallback, and its create method delegates to a fresh
     * ScannerResultContract's parseResult, so both paths decode results the same way.
     */
    companion object : BaseCameraActivity.ResultCallback<Result> {

        /**
         * Launches the health insurance card scanner
         * @param context is an application context
         */
        @JvmStatic
        fun start(context: Context) {
            // Only sends the force-close broadcast for this activity class through
            // BaseCameraActivity; no intent is built or started here.
            BaseCameraActivity.sendForceCloseBroadcast(context, HealthInsuranceCardScannerActivity::class.java)
        }

        /**
         * Creates an [Intent] to start the scanner
         * @param context is an application context
         * @param scannerConfiguration is a [HealthInsuranceCardConfiguration] that contains
         * the needed scanner settings
         * @return an [Intent]
         */
        @Deprecated("Migrate to new AndroidX Result API. Please see ResultContract.")
        @JvmStatic
        fun createIntent(
            context: Context,
            scannerConfiguration: HealthInsuranceCardConfiguration
        ) = Intent(context, HealthInsuranceCardScannerActivity::class.java).apply {
            // Each configuration entry becomes a serializable bundle entry under its string key.
            // For example, two values give a bundle with two entries, of which the base activity
            // keeps only the keys ConfigKey knows.
            val bundle = Bundle()
            scannerConfiguration.values.forEach { (key, v) ->
                bundle.putSerializable(key, v)
            }
            putExtra("CUSTOM_CONFIGURATION", bundle)
        }

        /**
         * Creates a [Result].
         * @param resultCode obtained from  intent from [Activity.onActivityResult]
         * @param data obtained from  intent from [Activity.onActivityResult]
         */
        @JvmStatic
        override fun create(resultCode: Int, data: Intent?) =
            ScannerResultContract().parseResult(resultCode, data)

    }

    /**
     * Allows to launch [HealthInsuranceCardScannerActivity]
     */
    class ScannerResultContract :
        ActivityResultContract<HealthInsuranceCardConfiguration, Result>() {
        /**
         * Delegates to the companion's createIntent, so both launch paths produce the same extras.
         */
        override fun createIntent(context: Context, input: HealthInsuranceCardConfiguration) =
            HealthInsuranceCardScannerActivity.createIntent(context, input)

        /**
         * The result is read only when the code is RESULT_OK and an intent is present. In that
         * case the intent must carry "rtuResult", or the non-null assertion throws a
         * NullPointerException.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            val result: HealthInsuranceCardRecognitionResult? =
                if ((resultCode == Activity.RESULT_OK) && (intent != null))
                    intent.getParcelableExtra<HealthInsuranceCardRecognitionResult>(
                        "rtuResult"
                    )!! else null
            // For example, code 501 gives a null result with isLicenseInvalid true and
            // sdkIsNotInitialized false. A cancel code gives a null result with both flags false.
            return Result(
                resultCode = resultCode,
                result = result,
                isLicenseInvalid = resultCode == 501,
                sdkIsNotInitialized = resultCode == 502
            )
        }
    }

    /**
     * Holds the result code, and the parsed result
     * of the health insurance card scanner.
     */
    data class Result(
        override val resultCode: Int,
        override val result: HealthInsuranceCardRecognitionResult?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean
    ) : ActivityResult<HealthInsuranceCardRecognitionResult>
}
