/*
 * Base for SDK screens that turns cancellation, license failures and init failures into activity
 * results and then finishes. It hands camera permission calls to a CameraPermissionHelper. It also
 * lets other code close it through a local broadcast. onCreate registers a receiver keyed by the
 * concrete subclass name, and that step also attaches this activity to the helper; onDestroy
 * unregisters the receiver. sendForceCloseBroadcast in the companion builds the matching action,
 * so a sender needs only the target class.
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
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.gallero.sdk.ui.ActivityResult

abstract class BaseActivity : AppCompatActivity(), Cancellable, LicenseErrorListener, SdkInitListener,
    CameraPermissionHandler {

    /**
     * Its permission calls read the activity given to attachActivity, so that attach must come
     * first; registerForceCloseReceiver does it during onCreate.
     */
    private val permissionHelper = CameraPermissionHelper()
    /**
     * Assigned only in registerForceCloseReceiver, so the unregister in onDestroy relies on
     * onCreate having run first.
     */
    private lateinit var forceCloseReceiver: BroadcastReceiver

    override fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onLicenseError() {
        // 501 here and 502 below are custom result codes, distinct from RESULT_CANCELED, so the
        // caller can tell these failures apart from a plain cancel.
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
        // Unregistering before super.onDestroy keeps a late broadcast from reaching a finished
        // activity.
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
     * Called for a force close sent with keepResult true; the default does nothing, so the
     * activity stays open unless a subclass finishes it.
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

    /**
     * With the default empty tag the fragment is added untagged, so findFragmentByTag cannot find
     * it later; commit schedules the transaction rather than running it at once.
     */
    protected fun addFragment(container: Int, fragment: Fragment, tag: String = "") {
        supportFragmentManager.beginTransaction().also {
            if (tag.isNotEmpty()) {
                it.add(container, fragment, tag)
            } else {
                it.add(container, fragment)
            }
        }.commit()
    }

    private fun registerForceCloseReceiver() {
        attachActivity(this)

        forceCloseReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // The IntentFilter already limits the action; this repeats the check against the
                // same computed string.
                if (intent?.action == buildForceCloseAction()) {
                    handleForceCloseIntent(intent)
                }
            }
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(forceCloseReceiver, IntentFilter(buildForceCloseAction()))
    }

    private fun handleForceCloseIntent(intent: Intent) {
        // A broadcast without the extra reads as false, so it cancels and finishes.
        val keepResult = intent.getBooleanExtra(KEEP_RESULT_ARG_KEY, false)
        if (keepResult) {
            onForceClose()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Built from the runtime subclass name, e.g. a subclass ScanActivity listens for the prefix
     * followed by ScanActivity; activities sharing a simple name in different packages share one
     * action.
     */
    private fun buildForceCloseAction() = "$ACTION_FORCE_CLOSE_PREFIX${this@BaseActivity::class.java.simpleName}"

    /**
     * Turns a raw resultCode and data intent into a typed ActivityResult.
     */
    interface ResultCallback<R: ActivityResult<*>> {
        fun create(resultCode: Int, data: Intent?): R
    }

    companion object {

        private const val ACTION_FORCE_CLOSE_PREFIX = "GALLERO_RTU_UI_ACTION_FORCE_CLOSE"
        private const val KEEP_RESULT_ARG_KEY = "GALLERO_RTU_UI_FORCE_CLOSE_KEEP_RESULT_ARG"

        /**
         * Reaches every registered instance of clazz in this process, because
         * LocalBroadcastManager delivers only within the app; the action joins the same prefix and
         * simpleName that buildForceCloseAction uses.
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
