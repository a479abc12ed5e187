/*
 * Base for SDK camera screens, with the same result handling, permission delegation and broadcast
 * force close as BaseActivity. It also holds injected CameraUiSettings and a companion helper that
 * starts a screen with a multi-page flag. onCreate registers the receiver named after the concrete
 * subclass and attaches this activity to the permission helper; onDestroy unregisters it. Other
 * code closes a screen by calling sendForceCloseBroadcast with its class, and the keepResult flag
 * picks between onForceClose and cancel-and-finish.
 */
package io.gallero.sdk.ui.view.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import io.gallero.sdk.ui.ActivityResult
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.view.camera.configuration.ConfigurationKey

abstract class BaseCameraActivity : AppCompatActivity(), Cancellable, LicenseErrorListener, SdkInitListener,
    CameraPermissionHandler {

    /**
     * Needs attachActivity before any permission call; registerForceCloseReceiver supplies this
     * activity during onCreate.
     */
    private val permissionHelper = CameraPermissionHelper()
    /**
     * Set only by registerForceCloseReceiver; onDestroy depends on that having happened.
     */
    private lateinit var forceCloseReceiver: BroadcastReceiver

    /**
     * Filled in by the injector after construction, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cameraUiSettings: CameraUiSettings

    override fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onLicenseError() {
        // Custom result codes 501 and 502 set the failures here apart from RESULT_CANCELED for the
        // caller.
        setResult(501)
        finish()
    }

    override fun onSdkNotInitialized() {
        Log.e(
            "GalleroSDK",
            "RTU UI screen is terminated because Gallero SDK is not initialized. Please use GalleroSDKInitializer.class for the first SDK initialization."
        )
        setResult(502)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForceCloseReceiver()
    }

    override fun onDestroy() {
        // Unregistering before the superclass teardown stops broadcasts from arriving after
        // destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(forceCloseReceiver)
        super.onDestroy()
    }

    override fun attachActivity(activity: Activity) {
        permissionHelper.attachActivity(activity)
    }

    override fun requestCameraPermission() {
        permissionHelper.requestCameraPermission()
    }

    override fun openAppSettings() {
        permissionHelper.openAppSettings()
    }

    override fun ensureCameraPermission() {
        permissionHelper.ensureCameraPermission()
    }

    /**
     * Runs only for broadcasts with keepResult true; the empty default leaves the screen open.
     */
    open fun onForceClose() {}

    protected abstract val sdkState: CameraPermissionChecker
    protected abstract fun onCreateContent(savedInstanceState: Bundle?)
    protected open fun onCreateChecked(savedInstanceState: Bundle?) {
        if (sdkState.isCameraPermissionGranted()) {
            super.onCreate(null)
            registerForceCloseReceiver()
            onSdkNotInitialized()
        } else {
            onCreateContent(savedInstanceState)
        }
    }

    private fun registerForceCloseReceiver() {
        attachActivity(this)

        forceCloseReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // Repeats the filter's action check against the string computed for this subclass.
                if (intent?.action == buildForceCloseAction()) {
                    handleForceCloseIntent(intent)
                }
            }
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(forceCloseReceiver, IntentFilter(buildForceCloseAction()))
    }

    private fun handleForceCloseIntent(intent: Intent) {
        // A missing extra counts as false, so the default path sets RESULT_CANCELED and finishes.
        val keepResult = intent.getBooleanExtra(KEEP_RESULT_ARG_KEY, false)
        if (keepResult) {
            onForceClose()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Example: a subclass DocumentCameraActivity answers only to the prefix followed by
     * DocumentCameraActivity, which is the string sendForceCloseBroadcast builds from that class.
     */
    private fun buildForceCloseAction() = "$ACTION_FORCE_CLOSE_PREFIX${this@BaseCameraActivity::class.java.simpleName}"

    interface ResultCallback<R: ActivityResult<*>> {
        fun create(resultCode: Int, data: Intent?): R
    }

    companion object {

        private const val ACTION_FORCE_CLOSE_PREFIX = "GALLERO_RTU_UI_ACTION_FORCE_CLOSE"
        private const val KEEP_RESULT_ARG_KEY = "GALLERO_RTU_UI_FORCE_CLOSE_KEEP_RESULT_ARG"

        /**
         * Starts [clazz] with the multi-page setting in its custom configuration bundle.
         */
        fun <T> startActivity(context: Context, clazz: Class<T>, isMultiPage: Boolean) {
            val configuration = Bundle().apply {
                // The flag is stored as a Serializable under the multi-page key inside a nested
                // bundle, not as a top-level extra.
                putSerializable(ConfigurationKey.MULTI_PAGE_ENABLED.key, isMultiPage)
            }
            context.startActivity(Intent(context, clazz).putExtra(ResultConstants.EXTRA_CUSTOM_CONFIGURATION, configuration))
        }

        /**
         * The action must match buildForceCloseAction for clazz, or no receiver gets it;
         * keepResult defaults to false, meaning cancel and finish.
         */
        fun <T> sendForceCloseBroadcast(context: Context, clazz: Class<T>, keepResult: Boolean = false) {
            val intent = Intent(ACTION_FORCE_CLOSE_PREFIX + clazz.simpleName).apply {
                putExtra(KEEP_RESULT_ARG_KEY, keepResult)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
