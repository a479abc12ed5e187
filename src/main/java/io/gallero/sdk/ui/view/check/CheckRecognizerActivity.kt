/*
 * Provides the check-recognition camera activity and the code to launch it and read its outcome.
 * Callers use either the deprecated intent builder, which copies each configuration entry into an
 * extras bundle, or the Contract, which wraps that same builder. On creation the activity builds
 * its dependency graph from a lazily created SDK component, injects itself, then hands off to
 * onCreateChecked. The returned intent is parsed into a Result that flags license and
 * initialization failures by result code.
 */
package io.gallero.sdk.ui.view.check

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import check.CameraReadyCheck
import app.contract.ResultContract
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.di.components.DaggerCheckRecognizerComponent
import io.gallero.sdk.ui.result.ResultWrapper
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import io.gallero.sdk.ui.view.check.configuration.CheckConfiguration

class CheckRecognizerActivity : BaseCheckRecognizerActivity() {
    companion object : BaseCameraActivity.ResultCallback<CheckRecognizerActivity.Result> {
        @Deprecated("Migrate to new AndroidX Result API. Please see ResultContract.")
        @JvmStatic
        fun createIntent(context: Context, recognizerConfiguration: CheckConfiguration): Intent {
            val intent = Intent(context, CheckRecognizerActivity::class.java)
            val extraBundle = Bundle()
            // Each configuration entry becomes a serializable extra keyed by its own name, so
            // every value must be Serializable; the whole bundle then travels under a single extra
            // key.
            for ((key, value) in recognizerConfiguration.values) {
                extraBundle.putSerializable(key, value)
            }
            intent.putExtra("CUSTOM_CONFIGURATION", extraBundle)
            return intent
        }

        /**
         * Creates a result API object from the given Intent
         */
        @JvmStatic
        override fun create(resultCode: Int, data: Intent?): Result {
            // Delegates to Contract so that the callback path and the result API produce identical
            // Result objects.
            return Contract().parseResult(resultCode, data)
        }

        @JvmStatic
        fun start(context: Context) {
            // Only sends the base class's force-close broadcast addressed to this activity class.
            BaseCameraActivity.sendForceCloseBroadcast(context, CheckRecognizerActivity::class.java)
        }
    }

    /**
     * Lazy, so the SDK wrapper and application component are built on first access, which happens
     * during injection in onCreate.
     */
    private val sdkUIComponent: AppComponent by lazy {
        val galleroSDK = GalleroSDK(application)
        ApplicationComponent.builder()
            .setApplicationModule(galleroSDK.sdkComponentOrNull)
            .build()
    }

    private val resultContract: CameraPermissionChecker = CameraReadyCheck()
    override val sdkState: CameraPermissionChecker get() = resultContract

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that members injected here are set before onCreateChecked runs.
        DaggerCheckRecognizerComponent.builder()
            .setApplicationComponent(sdkUIComponent)
            .build()
            .inject(this)

        // super.onCreate() is intentionally not called here
        onCreateChecked(savedInstanceState)
    }

    data class Result(
        override val resultCode: Int,
        override val result: ResultWrapper<CheckRecognizerResult>?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean
    ) : ActivityResult<ResultWrapper<CheckRecognizerResult>>

    class Contract : ResultContract<CheckConfiguration, Result>() {
        override fun createIntent(context: Context, input: CheckConfiguration): Intent {
            return CheckRecognizerActivity.createIntent(context, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            // The payload is read only on RESULT_OK with a non-null intent; otherwise result is
            // null. If an OK intent lacks the "rtuResult" extra, !! throws, and the cast to the
            // generic wrapper is unchecked.
            val result: ResultWrapper<CheckRecognizerResult>? = if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra<Parcelable>("rtuResult")!! as ResultWrapper<CheckRecognizerResult>
            } else
                null
            // Example: resultCode 501 gives isLicenseInvalid true, sdkIsNotInitialized false and a
            // null result, since 501 is not RESULT_OK (-1).
            return Result(
                resultCode,
                result,
                isLicenseInvalid = resultCode == 501,
                sdkIsNotInitialized = resultCode == 502
            )
        }
    }
}
