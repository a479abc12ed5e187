/*
 * A camera activity for recognizing generic documents: it builds its dependency graph from the SDK
 * component, injects itself, and then runs the base class's checked creation. The nested contract
 * and the companion turn a GenericDocumentConfiguration into a launch Intent and turn the returned
 * Intent back into a Result. Configuration settings travel as a Bundle under
 * "CUSTOM_CONFIGURATION". Recognized documents come back as a parcelable list under "rtuResult".
 */
package io.gallero.sdk.ui.view.genericdocument

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import check.CameraReadyCheck
import app.annotations2.Provider
import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.di.components.DaggerGenericDocumentRecognizerComponent
import io.gallero.sdk.ui.result.ResultWrapper
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import io.gallero.sdk.ui.view.genericdocument.configuration.GenericDocumentConfiguration

/**
 * The standard, preassembled GenericDocumentRecognizer Activity.
 */
class GenericDocumentRecognizerActivity : BaseGenericDocumentRecognizerActivity(), Provider<AppComponent> {

    private val sdkUIComponent: AppComponent
        get() = sdkUIComponentLazy.value

    /**
     * The component is built once, on first access, and then shared by onCreate and provide(), so
     * both see the same graph.
     */
    private val sdkUIComponentLazy = lazy {
        val app = application
        ApplicationComponent.builder()
            .setApplicationModule(GalleroSDK(app).sdkComponentOrNull).build()
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The injection happens before onCreateChecked, so injected members are already set when
        // the base creation logic runs.
        val component = DaggerGenericDocumentRecognizerComponent.newBuilder().setAppComponent(sdkUIComponent).build()
        component.inject(this)
        onCreateChecked(savedInstanceState)
    }

    override val sdkState: CameraPermissionChecker = CameraReadyCheck()

    override fun provide(): AppComponent = sdkUIComponent

    /**
     * Contract that waits of the result of the [GenericDocumentRecognizerActivity]
     */
    class ResultContract : ActivityResultContract<GenericDocumentConfiguration, Result>() {

        override fun createIntent(context: Context, input: GenericDocumentConfiguration): Intent =
            io.gallero.sdk.ui.view.genericdocument.GenericDocumentRecognizerActivity.createIntent(context, input)

        /**
         * The result list is read only when the code is RESULT_OK and an intent is present. If the
         * "rtuResult" extra is absent there, the non-null assertion throws. For example, code 501
         * yields a null result, isLicenseInvalid true and sdkIsNotInitialized false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            val result = if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableArrayListExtra<ResultWrapper<GenericDocument>>("rtuResult")!!
            } else null

            return Result(
                resultCode,
                result,
                resultCode == 501,
                resultCode == 502
            )
        }
    }

    data class Result(
        override val resultCode: Int,
        override val result: List<ResultWrapper<GenericDocument>>?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean
    ) : ActivityResult<List<ResultWrapper<GenericDocument>>>

    /**
     * As the base class's ResultCallback, the companion's create delegates to ResultContract, so
     * the legacy path and the AndroidX Result API parse results the same way.
     */
    companion object COMPANION : BaseCameraActivity.ResultCallback<Result> {
        /**
         * Convenience function for starting the GenericDocumentRecognizerActivity immediately.
         * @param context the run context.
         */
        @JvmStatic
        fun start(context: Context) {
            // Sends the base class's force-close broadcast aimed at this activity class.
            BaseCameraActivity.sendForceCloseBroadcast(
                context,
                io.gallero.sdk.ui.view.genericdocument.GenericDocumentRecognizerActivity::class.java
            )
        }

        @JvmStatic
        @Deprecated("Migrate to new AndroidX Result API. Please see ResultContract.")
        fun createIntent(context: Context, scannerConfiguration: GenericDocumentConfiguration): Intent {
            return Intent(context, io.gallero.sdk.ui.view.genericdocument.GenericDocumentRecognizerActivity::class.java)
                .apply {
                    val bundle = Bundle()
                    // Each setting is copied under its own key. An empty settings map still
                    // attaches an empty bundle.
                    scannerConfiguration.settings.forEach {
                        bundle.putSerializable(it.key, it.value)
                    }
                    putExtra("CUSTOM_CONFIGURATION", bundle)
                }
        }

        /**
         * Parse the activity result of a generic document result
         * @param resultCode the code of the activity result
         * @param data the activity result
         */
        @JvmStatic
        override fun create(resultCode: Int, data: Intent?): Result = ResultContract().parseResult(resultCode, data)
    }
}
