/*
 * Hosts the license plate scanning screen. onCreate builds the dependency graph from the SDK's
 * application component, injects this activity, and then continues through onCreateChecked.
 * Callers start it with an intent that carries the configuration as a bundle, made either by the
 * deprecated companion createIntent or by the AndroidX ResultContract, which delegates to it.
 * Results come back as a Result that ResultContract.parseResult builds from the result code and
 * intent, and the companion's create reuses that same parsing.
 */
package io.gallero.sdk.ui.view.licenseplate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.di.components.DaggerLicensePlateScannerComponent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import io.gallero.sdk.ui.view.licenseplate.configuration.LicensePlateConfiguration
import io.gallero.sdk.ui.view.licenseplate.entity.LicensePlateScannerResult
import annotations.PublicApi
import check.CameraReadyCheck

class LicensePlateScannerActivity : BaseLicensePlateScannerActivity() {
    override val sdkState: CameraPermissionChecker = CameraReadyCheck()

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before onCreateChecked, so this activity's injected members are already
        // set when that call runs; the application component is rebuilt from
        // GalleroSDK(application).sdkComponentOrNull on every creation.
        DaggerLicensePlateScannerComponent.newBuilder()
            .setAppComponent(
                ApplicationComponent.builder()
                    .setApplicationModule(GalleroSDK(application).sdkComponentOrNull)
                    .build()
            )
            .build()
            .inject(this)
        onCreateChecked(savedInstanceState)
    }

    /**
     * The companion implements ResultCallback, so the class itself can be passed wherever a result
     * parser is expected.
     */
    companion object : BaseCameraActivity.ResultCallback<Result> {
        /**
         * Creates an intent that opens the license plate scanning screen with the given configuration.
         */
        @PublicApi
        @JvmStatic
        @Deprecated(message = "Migrate to new AndroidX Result API. Please see ResultContract.")
        public fun createIntent(context: Context, scannerConfiguration: LicensePlateConfiguration): Intent =
            Intent(context, LicensePlateScannerActivity::class.java).apply {
                putExtra("CUSTOM_CONFIGURATION", Bundle().apply {
                    // Each configuration entry becomes a serializable bundle entry under its own
                    // key, and an empty configuration yields an empty bundle.
                    for ((key, value) in scannerConfiguration.values) {
                        putSerializable(key, value)
                    }
                })
            }

        /**
         * Parses the result delivered by the [LicensePlateScannerActivity].
         */
        @PublicApi
        @JvmStatic
        override fun create(resultCode: Int, data: Intent?): Result =
            ResultContract().parseResult(resultCode, data)

        /**
         * Launches the license plate scanning screen.
         * @param context used to launch the new activity
         */
        @PublicApi
        @JvmStatic
        public fun launch(context: Context) {
            BaseCameraActivity.sendForceCloseBroadcast(context, LicensePlateScannerActivity::class.java)
        }
    }

    public data class Result(
        override val resultCode: Int,
        override val result: LicensePlateScannerResult?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean
    ) : io.gallero.sdk.ui.ActivityResult<LicensePlateScannerResult>

    public class ResultContract : ActivityResultContract<LicensePlateConfiguration, Result>() {
        override fun parseResult(resultCode: Int, intent: Intent?): Result =
            Result(
                resultCode = resultCode,
                result = if (resultCode == Activity.RESULT_OK && intent != null) {
                    // This branch runs only for RESULT_OK with a non-null intent, and a missing
                    // rtuResult extra then throws a NullPointerException from the !! assertion.
                    // Every other code gives a null result; for example, 501 sets only
                    // isLicenseInvalid.
                    intent.getParcelableExtra("rtuResult")!!
                } else null,
                isLicenseInvalid = resultCode == 501,
                sdkIsNotInitialized = resultCode == 502,
            )

        override fun createIntent(context: Context, input: LicensePlateConfiguration): Intent {
            // This builds the same intent as the deprecated companion createIntent, so both ways
            // of starting the screen give the activity identical extras.
            return LicensePlateScannerActivity.createIntent(context, input)
        }
    }
}
