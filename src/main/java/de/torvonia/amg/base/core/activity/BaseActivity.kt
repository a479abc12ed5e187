package de.torvonia.amg.base.core.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.auth.UserAuthState
import com.google.android.material.snackbar.Snackbar
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.base.core.extensions.contentView as getContentView
import de.torvonia.amg.base.core.extensions.hasPhoneStatePermission
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.makeSuccessSnackbar
import de.torvonia.amg.base.core.extensions.setupForAccessibility
import de.torvonia.amg.base.core.fragment.BaseFragment
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.common.core.android.Message
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import messaging.ActivityMessageHandler
import app2.BackPressHandler
import org.koin.android.ext.android.inject
import app.preferences.AppPreferences
import resources.R

/**
 * A base activity class that provides common functionalities for all activities in the application.
 * It handles tasks such as displaying snackbars and showing network status.
 *
 * Extending this class allows subclasses to inherit common features, promoting code reusability and consistency.
 */
abstract class BaseActivity : AppCompatActivity(), ActivityMessageHandler {

    private val contentView: View by lazy { findViewById(android.R.id.content) }

    private var networkSnackbar: Snackbar? = null
    private var permissionEmitter: CompletableEmitter? = null

    protected val connectivity: LoadingNavigator by inject()
    protected val permissionRepository: AppPreferences by inject()
    protected val appState: UserSession by inject()
    private var secureFlagSubscription: Disposable? = null

    private var composeView: ComposeView? = null
    private var detachedFragments = mutableListOf<Fragment>()

    private val contentLiveData = MutableLiveData<ComposableContent?>()

    override fun getActivity() = this

    /**
     * Declares contract between Activity and the Bottom Menu.
     */
    abstract fun getMenuConfig(): ActivityScreenContract

    @SuppressLint("NewApi", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getMenuConfig().layoutId)

        onInitialize()

        // This replaces the process-wide default handler every time an activity is created, so any
        // uncaught exception on any thread is logged and then passed to the original handler.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> handleUncaughtException(t, e) }

        // Restoring runs before collecting, so the list can hold both fragments restored from
        // saved state and fragments detached in this creation.
        restoreSavedFragments(savedInstanceState)
        collectActivityFragments()
        registerMaintenanceListener()

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Lock to portrait on every version except Android 8.0
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        updateBottomMenuSelection()
        initFragmentManager()
        observeSecureFlag()

        setupComposeView()
    }

    open fun onInitialize() {}

    private fun setupComposeView() {
        composeView = ComposeView(this).apply {
            // A zero-size host takes no layout space in the root.
            layoutParams = ViewGroup.LayoutParams(0, 0)
        }
        val content = findViewById<View>(android.R.id.content) as ViewGroup
        // The first child of android.R.id.content must be a ViewGroup, which the layout set in
        // onCreate provides; otherwise this cast throws.
        val root = (content.getChildAt(0) as ViewGroup)

        root.addView(composeView)

        composeView?.setContent {
            AppTheme {
                // A null value renders nothing.
                contentLiveData.observeAsState().value?.render()
            }
        }
    }

    fun getContentLiveData() = contentLiveData

    fun getComposeView() = composeView

    fun setComposeView(composeView: ComposeView?) {
        this.composeView = composeView
    }

    private fun registerMaintenanceListener() {
        supportFragmentManager.setFragmentResultListener(MAINTENANCE_DIALOG_RESULT, this) { _, _ ->
            onMaintenanceResult()
        }
    }

    open fun onMaintenanceResult() {}

    private fun updateBottomMenuSelection() {
        (getMenuConfig().bottomNav as? BottomMenuState.Config)?.let {
            // Only a Config bottom menu carries a selection. Other states are ignored.
            it.item.value.setSelectedNavigationItem(it.selected)
        }
    }

    /**
     * Attaches the collected detached fragments that belong to this activity
     * once the state is at least Basic.
     */
    private fun removeDetachedFragments() {
        // Fragments are reattached only when the state is at least Basic. Entries owned by another
        // activity stay in the list.
        if (detachedFragments.isNotEmpty() && appState.state >= UserAuthState.Basic) {
            detachedFragments.forEach { fragment ->
                if (fragment.activity == this) {
                    supportFragmentManager.beginTransaction().attach(fragment).commit()
                }
            }
            detachedFragments.removeAll {
                it.activity == this
            }
        }
    }

    /**
     * Collects and detaches the fragments that belong to this activity.
     * Collection happens only in the Guest state.
     */
    private fun collectActivityFragments() {
        // Fragments are collected only in the Guest state, so removeDetachedFragments has nothing
        // to reattach otherwise.
        if (appState.state == UserAuthState.Guest) {
            supportFragmentManager.fragments.forEach { frag ->
                if (frag.activity == this) {
                    detachedFragments.add(frag)
                    supportFragmentManager.beginTransaction().detach(frag).commit()
                }
            }
        }
    }

    private fun restoreSavedFragments(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The count key is missing when no fragments were saved, and getInt then returns 0, so
            // nothing is restored.
            val fragCount = savedInstanceState.getInt(SAVED_FRAGMENTS_COUNT_KEY)
            repeat(fragCount) { index ->
                supportFragmentManager.getFragment(
                    savedInstanceState, "$SAVED_FRAGMENT_KEY$index"
                )?.apply {
                    detachedFragments.add(this)
                }
            }
        }
    }

    /**
     * This method requests a list of permission from the user. If user accepts - we will continue
     * with our flow. Otherwise fail.
     */
    private fun requestPermissions(requiredPermissions: Array<String>): Completable {
        return Completable.create { emitter ->
            startPermissionRequest(requiredPermissions, emitter)
        }
    }

    /**
     * The default retry count keeps resubscribing after each denial, which requests the permission
     * again, unless the user chose not to be asked again. On Android 10 (Q) and later it completes at once.
     */
    fun requestPhonePermissionIfNeeded(retryCount: Long = Long.MAX_VALUE): Completable {
        return if (isPreQ() && !hasPhoneStatePermission()) {
            requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE))
                .retry { count, e ->
                    count <= retryCount && (e !is PermissionDeniedException ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE))
                }
        } else {
            Completable.complete()
        }
    }

    private fun saveFragmentsState(outState: Bundle) {
        if (detachedFragments.isNotEmpty()) {
            detachedFragments.forEachIndexed { index, fragment ->
                supportFragmentManager.putFragment(
                    outState, "$SAVED_FRAGMENT_KEY$index", fragment
                )
            }
            // The count is written only for a non-empty list. restoreSavedFragments reads these
            // indexed keys back.
            outState.putInt(SAVED_FRAGMENTS_COUNT_KEY, detachedFragments.size)
        }
    }

    /**
     * Initialize FragmentManager: add all necessary callbacks here.
     */
    private fun initFragmentManager() {
        supportFragmentManager.setupForAccessibility()
    }

    private fun startPermissionRequest(
        permissions: Array<String>,
        emitter: CompletableEmitter,
    ) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE)
        // Only one emitter is held. A new request replaces the pending one, and
        // onRequestPermissionsResult completes or fails whichever is stored.
        permissionEmitter = emitter
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result or any other request code fails the pending emitter with
        // PermissionNotGrantedException.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                // After a denial, shouldShowRequestPermissionRationale is false when the user
                // chose not to be asked again. Only the first requested permission is checked.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    permissionRepository.isPhonePermissionDenied = true
                }
                permissionEmitter?.onError(PermissionDeniedException)
            } else {
                permissionEmitter?.onComplete()
            }
        } else {
            permissionEmitter?.onError(PermissionNotGrantedException)
        }
    }

    /**
     * Sets the Window to secured or unsecured based on whether screen capturing is permitted.
     */
    private fun observeSecureFlag() {
        // The subscription lives until onDestroy disposes it.
        secureFlagSubscription = permissionRepository.observeScreenCapturingPermitted()
            .subscribeBy(
                onNext = { isCapturingPermitted ->
                    if (isCapturingPermitted) {
                        // FLAG_SECURE blocks screenshots and screen recording and hides the window
                        // in the recents preview.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    } else {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                    }
                }
            )
    }

    override fun onResume() {
        super.onResume()

        removeDetachedFragments()

        // Passing 0 for both animations removes the transition animation.
        overridePendingTransition(0, 0)

        // The selection is applied again because another activity may have changed the shared
        // navigation item.
        updateBottomMenuSelection()
    }

    /**
     * Implement in order to handle back presses per fragment.
     *
     * The topmost fragment that is visible, whose [BaseFragment.isNavigationBlocked] returns true
     * and that implements [BackPressHandler] gets to handle the back press.
     */
    override fun onBackPressed() {
        // Prevent from invoking super if a fragment has handled the back press
        if (findBackHandlingFragment()?.isBackPressHandled != true) {
            super.onBackPressed()
        }
    }

    fun findBackHandlingFragment(): BackPressHandler? {
        // Reversed order checks the topmost fragment first. The first fragment that matches is
        // returned only if it is a BackPressHandler; lower fragments are never considered.
        return supportFragmentManager.fragments.asReversed().find {
            it.isVisible && (it as? BaseFragment)?.isNavigationBlocked() == true
        } as? BackPressHandler
    }

    override fun onSaveInstanceState(outState: Bundle) {
        saveFragmentsState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The indefinite snackbar would otherwise outlive the activity's view.
        networkSnackbar?.dismiss()
        secureFlagSubscription?.dispose()
    }

    override fun showMessage(message: Message) {
        getContentView().value?.makeSuccessSnackbar(message = message)?.show()
    }

    /**
     * Shows the generic internal error in a dialog.
     */
    fun showErrorDialog() {
        AlertDialogFragment.show(this, message = Message.Id(R.string.internal_error))
    }

    override fun showSnackbar(message: Message, iconResId: Int) {
        getContentView().value?.makeErrorSnackbar(message = message)?.show()
    }

    override fun showNetworkStatus(isConnected: Boolean, textResId: Int, isAnnouncementNeeded: Boolean) {
        if (!isConnected) {
            // An existing snackbar is shown again without a new accessibility announcement.
            if (networkSnackbar != null) {
                networkSnackbar?.show()
            } else {
                getContentView().value?.makeErrorSnackbar(
                    message = Message.Id(R.string.network_no_connection_error),
                    duration = Snackbar.LENGTH_INDEFINITE
                ).also {
                    // The snackbar reference is kept so later calls reuse it instead of creating
                    // another.
                    networkSnackbar = it
                }?.show()

                if (isAnnouncementNeeded) {
                    AccessibilityUtils.announceMessage(
                        this,
                        Message.Id(R.string.network_no_connection_error)
                    )
                }
            }
        } else {
            // Dismissing keeps the reference, so a later call can show the same snackbar again.
            // The restored message is announced only if a snackbar was created before.
            networkSnackbar?.let { snackbar ->
                if (isAnnouncementNeeded) {
                    AccessibilityUtils.announceMessage(
                        this,
                        Message.Id(R.string.network_connection_restored)
                    )
                }
                snackbar.dismiss()
            }
        }
    }

    private fun isPreQ(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    object PermissionDeniedException : RuntimeException("Permission denied!")

    object PermissionNotGrantedException : RuntimeException("Permission not granted!")

    companion object {
        private const val SAVED_FRAGMENT_KEY = "SAVED_FRAGMENT_KEY"
        private const val SAVED_FRAGMENTS_COUNT_KEY = "SAVED_FRAGMENTS_COUNT_KEY"

        private const val PERMISSION_REQUEST_CODE = 101

        const val MAINTENANCE_DIALOG_RESULT = "MAINTENANCE_DIALOG_RESULT"

        private val originalUncaughtHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()

        private fun handleUncaughtException(t: Thread, e: Throwable) {
            // A null message is logged as an empty string.
            AppLogger.e(e, e.message ?: "")
            originalUncaughtHandler?.uncaughtException(t, e)
        }
    }
}
