/*
 * Hosts the medical certificate recognizer screen and turns its outcome into a typed Result.
 * Callers build the launch Intent from a MedicalCertificateConfiguration, either through
 * ResultContract or the deprecated createIntent, which copies each configuration value into a
 * Bundle extra. On creation the activity builds its dependency components, injects itself, and
 * then hands control to onCreateChecked. When the screen finishes, parseResult, reached through
 * ResultContract or the companion's create, reads the wrapped recognizer result and flags license
 * and initialization failures from the result code.
 */
package io.gallero.sdk.ui.view.medicalcertificate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import check.CameraReadyCheck
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.di.components.DaggerMedicalCertificateRecognizerComponent
import io.gallero.sdk.ui.result.ResultWrapper
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import io.gallero.sdk.ui.view.mc.configuration.MedicalCertificateConfiguration
import java.io.Serializable

class MedicalCertificateRecognizerActivity : BaseMedicalCertificateRecognizerActivity() {

    /**
     * One CameraReadyCheck is created per activity instance, and sdkState returns that same object
     * on every access.
     */
    private val presenter: CameraPermissionChecker = CameraReadyCheck()

    override val sdkState: CameraPermissionChecker
        get() {
        return presenter
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent: AppComponent = ApplicationComponent.builder()
            .setApplicationModule(GalleroSDK(application).sdkComponentOrNull)
            .build()

        DaggerMedicalCertificateRecognizerComponent.builder()
            .setApplicationComponent(appComponent)
            .build()
            .inject(this)

        // Runs only after inject(this), so the members injected into this activity are already set
        // when onCreateChecked runs.
        onCreateChecked(savedInstanceState)
    }

    data class Result(
        override val resultCode: Int,
        override val result: ResultWrapper<MedicalCertificateRecognizerResult>?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean
    ) : ActivityResult<ResultWrapper<MedicalCertificateRecognizerResult>?>

    class ResultContract : ActivityResultContract<MedicalCertificateConfiguration, Result>() {
        override fun createIntent(context: Context, input: MedicalCertificateConfiguration): Intent {
            return MedicalCertificateRecognizerActivity.createIntent(context, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            // The wrapped result is read only for RESULT_OK (-1) with a non-null intent; for
            // example, resultCode 501 yields result null, isLicenseInvalid true and
            // sdkIsNotInitialized false.
            val result: ResultWrapper<MedicalCertificateRecognizerResult>? =
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // The !! throws if a RESULT_OK intent carries no rtuResult extra.
                    intent.getParcelableExtra("rtuResult")!!
                } else {
                    null
                }
            // 501: license invalid, 502: SDK not initialized
            return Result(
                resultCode,
                result,
                resultCode == 501,
                resultCode == 502
            )
        }
    }

    companion object : BaseCameraActivity.ResultCallback<Result> {

        /**
         * Delegates to a fresh ResultContract, so the callback path and the Result API decode
         * result codes the same way.
         */
        @JvmStatic
        override fun create(resultCode: Int, intent: Intent?): Result {
            return ResultContract().parseResult(resultCode, intent)
        }

        /**
         * Starts the MCR activity.
         *
         * @param context context
         */
        @JvmStatic
        fun start(context: Context) {
            BaseCameraActivity.sendForceCloseBroadcast(context, MedicalCertificateRecognizerActivity::class.java)
        }

        /**
         * Creates the intent to start the [MedicalCertificateRecognizerActivity].
         *
         * @param context      - some context
         * @param scannerConfiguration -the scanner configuration:
         * all configuration values from [MedicalCertificateConfiguration]
         * @return the intent
         */
        @JvmStatic
        @Deprecated(message = "Migrate to new AndroidX Result API. Please see " + "ResultContract."
        )
        fun createIntent(context: Context,
                         scannerConfiguration: MedicalCertificateConfiguration
        ): Intent {
            val intent = Intent(context, MedicalCertificateRecognizerActivity::class.java)
            val keyValues = Bundle()
            val entries: Set<Map.Entry<String, Serializable>> =
                scannerConfiguration.values.entries
            // Every configuration entry is copied under its own key, and an empty configuration
            // still puts an empty Bundle in the CUSTOM_CONFIGURATION extra.
            for (entry in entries) {
                keyValues.putSerializable(entry.key, entry.value)
            }
            intent.putExtra("CUSTOM_CONFIGURATION", keyValues)
            return intent
        }

    }
}
