/*
 * Activity that runs the NFC passport scan through a fragment created from a configuration map. It
 * supplies its own dependency component, built lazily from the SDK's component. The companion and
 * ScannerResultContract handle both sides of a launch. On the way in, a PassportUiConfig's entries
 * are packed into a Bundle under "CUSTOM_CONFIGURATION". On the way back, the result code and the
 * "rtuResult" extra become a Result. The legacy static methods call into the contract, so both
 * launch styles build the same intent and parse the same result.
 */
package io.gallero.sdk.ui.view.nfc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import check.CameraReadyCheck
import ui.passportconfig.PassportUiConfig
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.view.base.BaseActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import io.gallero.sdk.ui.view.nfc.entity.NfcPassportScanningResult
import java.io.Serializable
import app.annotations2.Provider

class NfcPassportScannerActivity : NfcPassportActivity(),
    Provider<AppComponent> {
    /**
     * Built on first use, normally the first provide() call, from the component of the SDK wrapped
     * around this application.
     */
    private val sdkUIComponent by lazy {
        ApplicationComponent.builder()
            .setApplicationModule(GalleroSDK(application).sdkComponentOrNull)
            .build()
    }
    override val sdkState: CameraPermissionChecker = CameraReadyCheck()

    /**
     * Hands the configuration map to the fragment factory that the base activity calls.
     */
    override fun createNfcPassportFragment(configuration: Map<String, Serializable>): BaseNfcPassportFragment {
        return NfcPassportFragment.newInstance(configuration)
    }

    override fun provide(): AppComponent = sdkUIComponent

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Lint's MissingSuperCall is suppressed because super.onCreate is not called directly in
        // this body; startup runs through onCreateChecked.
        onCreateChecked(savedInstanceState)
    }

    companion object : BaseActivity.ResultCallback<Result> {
        /**
         * Creates intent to start [NfcPassportScannerActivity]
         * @param[context] context
         * @param[scannerConfiguration] [PassportUiConfig]
         */
        @JvmStatic
        @Deprecated(
            message = "Migrate to new AndroidX Result API. Please see ResultContract."
        )
        fun createIntent(
            context: Context,
            scannerConfiguration: PassportUiConfig,
        ): Intent =
            Intent(context, NfcPassportScannerActivity::class.java).apply {
                // The whole configuration travels as one nested Bundle; each entry's value is
                // stored with putSerializable under its key.
                putExtra("CUSTOM_CONFIGURATION", Bundle().apply {
                    scannerConfiguration.values.forEach { (key, value) ->
                        putSerializable(key, value)
                    }
                })
            }

        /**
         * Parses the [Result] of [NfcPassportScannerActivity] from the activity result
         * @param[resultCode] - received result code
         * @param[data] - received intent
         */
        @JvmStatic
        override fun create(resultCode: Int, data: Intent?): Result =
            ScannerResultContract().parseResult(resultCode, data)

        @JvmStatic
        fun start(context: Context) {
            BaseActivity.sendForceCloseBroadcast(context, NfcPassportScannerActivity::class.java)
        }
    }

    /**
     * Carries the raw result code alongside the parsed scan result and two status flags derived
     * from that code.
     */
    data class Result(
        override val resultCode: Int,
        override val result: NfcPassportScanningResult?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean
    ) : ActivityResult<NfcPassportScanningResult>

    class ScannerResultContract : ActivityResultContract<PassportUiConfig, Result>() {
        /**
         * Reuses the deprecated builder so both APIs produce an identical intent.
         */
        override fun createIntent(context: Context, input: PassportUiConfig): Intent =
            NfcPassportScannerActivity.createIntent(context, input)

        /**
         * The scan result is present only for RESULT_OK with a non-null intent; any other code
         * yields null. The flags are set independently, e.g. code 501 gives a null result with
         * isLicenseInvalid true.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result = Result(
            resultCode = resultCode,
            result = if (resultCode == Activity.RESULT_OK && intent != null) {
                // With RESULT_OK, the "rtuResult" extra is required: a missing extra throws at the
                // non-null assertion, and a different Parcelable type fails the cast.
                intent.getParcelableExtra<Parcelable>("rtuResult")!! as NfcPassportScanningResult
            } else {
                null
            },
            isLicenseInvalid = resultCode == 501,
            sdkIsNotInitialized = resultCode == 502
        )
    }
}
