package io.gallero.sdk.ui.view.mrz

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import check.CameraReadyCheck
import app.di.factory.MrzViewModelFactory
import app.annotations2.Provider
import io.gallero.mrzscanner.model.MRZRecognitionResult
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.di.components.DaggerMrzScannerComponent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.BaseCameraActivity.ResultCallback
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import io.gallero.sdk.ui.view.mrz.configuration.MrzScannerConfiguration

/**
 * Activity that provides a default UI for the Gallero mrz scanner.
 */
class MRZScannerActivity : BaseMRZScannerActivity(), Provider<AppComponent> {

    /**
     * Built on first access, so provide() and onCreate share one component instance.
     */
    private val sdkUIComponent by lazy { ApplicationComponent.builder().setApplicationModule(GalleroSDK(application).sdkComponentOrNull).build() }

    override val sdkState: CameraPermissionChecker = CameraReadyCheck()

    override fun provide(): AppComponent = sdkUIComponent

    /**
     * The lint check is suppressed because the framework onCreate is reached later through
     * onCreateChecked, not called here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        //without super.onCreate(Bundle)
        DaggerMrzScannerComponent.newBuilder()
            .setAppComponent(sdkUIComponent)
            .setMrzModule(MrzViewModelFactory(MrzScanningSession()))
            .build()
            .inject(this)
        // Injection must come first: the base class reads the lateinit factory when its view
        // models are first used, and reading it earlier throws.
        super.onCreateChecked(savedInstanceState)
    }

    /**
     * Gallero recognition results container.
     */
    data class Result(
        override val resultCode: Int,
        override val result: MRZRecognitionResult?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean
    ) : ActivityResult<MRZRecognitionResult>

    companion object : ResultCallback<Result> {
        /**
         * JvmStatic lets Java callers call create on the class, and parsing goes through
         * ResultContract.parseResult, so both paths read results the same way.
         */
        @JvmStatic
        override fun create(resultCode: Int, data: Intent?): Result = ResultContract().parseResult(resultCode, data)

        /**
         * @param context for start activity.
         */
        @JvmStatic
        fun start(context: Context) {
            BaseCameraActivity.sendForceCloseBroadcast(context, MRZScannerActivity::class.java)
        }

        /**
         * @param context to start MRZScannerActivity.
         */
        @JvmStatic
        @Deprecated(message = "Migrate to new AndroidX Result API. Please see ResultContract.")
        fun createIntent(context: Context, scannerConfiguration: MrzScannerConfiguration): Intent {
            val intent = Intent(context, MRZScannerActivity::class.java)
            val bundle = Bundle()
            // Each setting is copied under its own key; the base activity later keeps only keys
            // known to ConfigurationKey.
            for ((key, value) in scannerConfiguration.getSettings().entries) {
                bundle.putSerializable(key, value)
            }
            // This key must match the one onCreateContent reads, or the custom settings are
            // silently ignored.
            intent.putExtra("CUSTOM_CONFIGURATION", bundle)
            return intent
        }
    }

    /**
     * Builds the scanner start intent and turns the scanner's answer into a [Result].
     */
    class ResultContract : ActivityResultContract<MrzScannerConfiguration, Result>() {
        /**
         * @param context for start activity.
         */
        override fun createIntent(context: Context, input: MrzScannerConfiguration): Intent =
            MRZScannerActivity.createIntent(context, input)

        /**
         * @param resultCode as third parameter of onActivityResult().
         * @param intent as fourth parameter of onActivityResult().
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            // The payload is read only for RESULT_OK with an intent; the double-bang throws if
            // that intent lacks the "rtuResult" extra.
            val result = if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra<MRZRecognitionResult>("rtuResult")!!
            } else {
                null
            }
            // Flags come from the raw code alone, e.g. code 501 gives isLicenseInvalid true and a
            // null result, since 501 is not RESULT_OK.
            return Result(
                resultCode,
                result,
                resultCode == 501,
                resultCode == 502
            )
        }
    }
}
