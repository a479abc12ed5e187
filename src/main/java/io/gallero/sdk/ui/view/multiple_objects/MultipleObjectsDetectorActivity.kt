/*
 * Concrete entry point for the multiple objects detector; it supplies the ScannerFragment, the
 * dependency component and a camera readiness check to the base activity. Callers build an intent
 * from CameraOptions through ResultContract or the deprecated createIntent, and both place the
 * options in the CUSTOM_CONFIGURATION bundle that the base class reads back. When the activity
 * finishes, parseResult turns the result code and the rtuResult page array into a
 * MultipleObjectsResult, and the companion's create and extractPages reuse that same parsing.
 */
package io.gallero.sdk.ui.view.multiple_objects

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.annotations2.Provider
import camera.options.CameraOptions
import check.CameraReadyCheck
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.di.components.AppComponent
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.view.base.BaseActivity
import io.gallero.sdk.ui.view.base.CameraPermissionChecker
import annotations.PublicApi
import java.io.Serializable

class MultipleObjectsDetectorActivity : BaseMultipleObjectsDetectorActivity(), Provider<AppComponent> {

    /**
     * Built lazily on the first provide() call, from the SDK component of a GalleroSDK created
     * over the application.
     */
    private val component: AppComponent by lazy {
        ApplicationComponent.builder()
            .setApplicationModule(GalleroSDK(application).sdkComponentOrNull)
            .build()
    }

    private val viewDelegate: CameraPermissionChecker = CameraReadyCheck()

    override val sdkState: CameraPermissionChecker
        get() = viewDelegate

    override fun createFragment(scannerConfiguration: Map<String, Serializable>): BaseMultipleObjectsDetectorFragment {
        return ScannerFragment.newInstance(scannerConfiguration)
    }

    override fun provide(): AppComponent =
        component

    /**
     * Hands off to onCreateChecked rather than calling super directly, which is why the
     * MissingSuperCall lint check is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {

        onCreateChecked(savedInstanceState)
    }


    class ResultContract : ActivityResultContract<CameraOptions, MultipleObjectsResult>(){
        override fun createIntent(context: Context, input: CameraOptions): Intent =
            MultipleObjectsDetectorActivity.createIntent(context, input)


        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): MultipleObjectsResult {
            // Pages are read only for RESULT_OK with a non-null intent; in that case a missing
            // rtuResult extra throws on !!, and each element is cast to Page. Any other code
            // yields a null result: 501 gives result null with isLicenseInvalid true, and 502
            // gives sdkIsNotInitialized true.
            val result = if (resultCode == Activity.RESULT_OK && intent != null) {
                val parcelables = intent.getParcelableArrayExtra("rtuResult")!!
                parcelables.map { it as Page }.toList()
            } else {
                null
            }

            return MultipleObjectsResult(
                resultCode,
                result,
                isLicenseInvalid = resultCode == 501,
                sdkIsNotInitialized = resultCode == 502
            )
        }
    }

    data class MultipleObjectsResult(
        override val resultCode: Int,
        override val result: List<Page>?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized : Boolean
    ) : ActivityResult<List<Page>>{
        /**
         * Prints with a Result( prefix rather than the data class name.
         */
        override fun toString(): String =
            "Result(resultCode=$resultCode, result=$result, isLicenseInvalid=$isLicenseInvalid, sdkIsNotInitialized=$sdkIsNotInitialized)"

    }

    /**
     * The companion doubles as the ResultCallback, so create can be called on the class itself to
     * turn an activity result into a MultipleObjectsResult, and it shares ResultContract's
     * parsing, giving the same outcome as the AndroidX contract for the same code and intent.
     */
    companion object : BaseActivity.ResultCallback<MultipleObjectsResult> {

        /**
         * Launch MultipleObjectsDetectorActivity with default configuration.
         *
         */
        @JvmStatic
        @PublicApi
        fun launch(context: Context) {
            BaseActivity.sendForceCloseBroadcast(
                context,
                MultipleObjectsDetectorActivity::class.java
            )
        }


        /**
         * Please migrate to new AndroidX ActivityResult API.
         * Replace this call with bundle param by the following code:
         * ```
         *  private val launcher =
         *         registerForActivityResult(MultipleObjectsDetectorActivity.ResultContract()) {
         *             // Handle result.
         *         }
         *
         *     launcher.launch(options)
         * ```
         *
         * Creates an intent to start MultipleObjectsDetectorActivity.
         * @param   context        base Activity context
         * @param   multipleObjectsDetectorConfiguration   multiple objects detector configuration
         * @return  intent with proper extras and configurations params for MultipleObjectsDetectorActivity
         * @deprecated Migrate to new AndroidX Result API.
         *             Please see [ResultContract].
         */
        @Deprecated("Migrate to new AndroidX Result API. Please see ResultContract.")
        @JvmStatic
        @PublicApi
        fun createIntent(
            context: Context,
            multipleObjectsDetectorConfiguration: CameraOptions
        ): Intent {

            val intent = Intent(
                context,
                MultipleObjectsDetectorActivity::class.java
            )

            val customConfiguration = Bundle()
            // Each option is stored under its own key; the base activity reads back only keys
            // defined in CameraOptionKey, so any other entries are carried along but ignored.
            multipleObjectsDetectorConfiguration.options.forEach {
                customConfiguration.putSerializable(it.key, it.value)
            }
            intent.putExtra("CUSTOM_CONFIGURATION", customConfiguration)
            return intent
        }

        /**
         * @see [create]
         */
        @Deprecated(
            "Deprecated in favor of extractResult method (for consistency with other components' API)",
            replaceWith = ReplaceWith("MultipleObjectsDetectorActivity.extractResult(data)")
        )
        /**
         * Passes RESULT_OK regardless of the real outcome, so pages are parsed whenever data is
         * non-null, and null data yields an empty list through orEmpty.
         */
        @JvmStatic
        @PublicApi
        fun extractPages(data: Intent?): List<Page> =
            create(Activity.RESULT_OK, data).result.orEmpty()


        /**
         * Extract a list of detected objects from this MultipleObjectsDetectorActivity intent.
         *
         * @param resultCode Activity result code
         * @param data Activity result intent
         * @return the result holding a list of Pages (multi-page document)
         */
        @JvmStatic
        @PublicApi
        override fun create(resultCode : Int, data : Intent?) : MultipleObjectsResult =
            ResultContract().parseResult(resultCode, data)
    }

}
