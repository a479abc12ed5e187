/*
 * Hosts a camera screen for text data scanning. It builds its dependency graph lazily from the SDK
 * component and injects itself before running the base class's checked creation. Callers launch it
 * through ResultContract or the deprecated createIntent, which copies configuration values into a
 * bundle and stores the single step in TextDataScannerSession. On RESULT_OK, results come back as
 * parcelable step results, and codes 501 and 502 become flags.
 */
package io.gallero.sdk.ui.view.generictext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import check.CameraReadyCheck
import app.annotations2.Provider
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.di.components.DaggerTextDataScannerComponent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import io.gallero.sdk.ui.view.generictext.configuration.GenericTextConfiguration
import io.gallero.sdk.ui.view.generictext.entity.TextDataScannerStepResult
import app.textscanner.TextDataScannerSession
import app.textscanner.TextDataScannerStep

/**
 * Activity for the text data scanner.
 */
class TextDataScannerActivity : BaseTextDataScannerActivity(), Provider<AppComponent> {

    /**
     * Built on first access, which is the injection in onCreate; it reads application, so it is
     * not touched before the activity is attached.
     */
    private val sdkUIComponent: AppComponent by lazy {
        ApplicationComponent.builder()
            .setApplicationModule(GalleroSDK(application).sdkComponentOrNull)
            .build()
    }

    override fun provide() = sdkUIComponent

    private val viewState: CameraPermissionChecker = CameraReadyCheck()

    override val sdkState: CameraPermissionChecker get() = viewState

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before onCreateChecked so the base setup finds its injected fields
        // already set.
        DaggerTextDataScannerComponent.builder().setApplicationComponent(sdkUIComponent).build().inject(this)
        onCreateChecked(savedInstanceState)
    }

    data class InputParams(
        /** Configuration values for configuring all Text Data Scanner steps for this Activity */
        val configuration: GenericTextConfiguration,
        /** Input data for the current text data scanner step **/
        val step: TextDataScannerStep
    )

    data class Result(
        override val resultCode: Int,
        override val result: List<TextDataScannerStepResult>?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean
    ) : ActivityResult<List<TextDataScannerStepResult>?>

    class ResultContract : ActivityResultContract<InputParams, Result>() {
        override fun createIntent(context: Context, input: InputParams): Intent {
            return TextDataScannerActivity.createIntent(context, input.configuration, input.step)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            // The result list is present only for RESULT_OK with a non-null intent; for example,
            // code 501 gives a null list with isLicenseInvalid true and sdkIsNotInitialized false.
            return Result(
                resultCode = resultCode,
                result = if (resultCode == Activity.RESULT_OK && intent != null) {
                    // Each element of the "rtuResult" array is cast to TextDataScannerStepResult,
                    // so any other parcelable type fails the cast.
                    val resultItems = intent.getParcelableArrayExtra("rtuResult")!!
                    resultItems.map { it as TextDataScannerStepResult }.toList()
                } else null,
                isLicenseInvalid = resultCode == 501,
                sdkIsNotInitialized = resultCode == 502
            )
        }
    }

    companion object ScannerLauncher : BaseCameraActivity.ResultCallback<Result> {
        @JvmStatic
        override fun create(resultCode: Int, data: Intent?): Result {
            // Legacy callbacks reuse the contract's parsing, so both launch paths map codes
            // identically.
            return ResultContract().parseResult(resultCode, data)
        }

        @JvmStatic
        fun start(context: Context) {
            // Sends the base class's force-close broadcast aimed at this activity class; no intent
            // is created or started.
            BaseCameraActivity.sendForceCloseBroadcast(context, TextDataScannerActivity::class.java)
        }

        @JvmStatic
        @Deprecated(message = "Migrate to new AndroidX Result API. Please see ResultContract.")
        fun createIntent(
            context: Context,
            scannerConfiguration: GenericTextConfiguration,
            step: TextDataScannerStep
        ): Intent {
            val intent = Intent(context, TextDataScannerActivity::class.java)
            val bundle = Bundle()

            // Each configuration value is stored as a Serializable under its own key.
            scannerConfiguration.getValues().forEach { entry ->
                bundle.putSerializable(entry.key, entry.value)
            }
            // The step travels through shared session state rather than the intent, so it is set
            // when the intent is built, not when the activity starts.
            TextDataScannerSession.setSteps(listOf(step))

            intent.putExtra("CUSTOM_CONFIGURATION", bundle)
            return intent
        }
    }
}
