/*
 * Hosts the dashboard: it resolves two Koin view models lazily, registers the activity with both
 * event streams in onCreate, and sets the themed Compose content. The welcome view model handles
 * the notification permission. requestPermission opens the system prompt, and the result callback
 * reports a grant or a dismissal back to that view model. Closing finishes the whole task
 * affinity, while a back press locks the app instead of leaving it.
 */
package de.torvonia.amg.dashboard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import de.torvonia.amg.dashboard.viewmodel.DashboardClosable
import de.torvonia.amg.dashboard.viewmodel.DashboardViewModel
import de.torvonia.amg.dashboard.viewmodel.NotificationPermissionRequester
import de.torvonia.amg.dashboard.viewmodel.WelcomeDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@AndroidEntryPoint
@OptIn(KoinInternalApi::class)
class DashboardActivity : DashboardActivityHiltBase(), NotificationPermissionRequester, DashboardClosable {

    companion object launcher {
        
        /**
         * When finishOtherActivities is set, NEW_TASK plus CLEAR_TOP removes any activities above
         * an existing dashboard instance. Otherwise REORDER_TO_FRONT brings an existing instance
         * forward without recreating it.
         */
        fun createIntent(context: Context, finishOtherActivities: Boolean = false): Intent = Intent(context, DashboardActivity::class.java).addFlags(
            if(finishOtherActivities) {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            } else {
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        )

        fun start(context: Context, finishOtherActivities: Boolean = false) {
            context.startActivity(createIntent(context, finishOtherActivities))
        }
    }

    // Resolved through Koin; the dashboard view model is also bound to this activity
    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // This runs on first access, which happens in onCreate, so observeViewModel and initialize
        // run exactly once at that point. NONE skips locking, so access must stay on the main
        // thread.
        val viewModel = resolveViewModel(
            DashboardViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
        observeViewModel(viewModel)
        viewModel.initialize()
        viewModel
    }

    private val notificationViewModel: WelcomeDialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModel = resolveViewModel(
            WelcomeDialogViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
        viewModel.initialize()
        viewModel
    }

    /**
     * It is registered as a field initializer so that it exists before the activity starts, as the
     * result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean? ->
        when (isGranted) {
            true -> notificationViewModel.onPermissionGranted()
            false -> notificationViewModel.onPushPermissionDismissed()
            // A null result is ignored, and neither view model callback fires.
            null -> {}
        }
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is passed both as the lifecycle owner and as the observer of the events.
        dashboardViewModel.events.observe(this@DashboardActivity, this@DashboardActivity)
        notificationViewModel.events.observe(this@DashboardActivity, this@DashboardActivity)
        setContentDefaults(content = DashboardActivityComposables.themedContent)
    }

    override fun onStart() {
        super.onStart()
        // Passing zero for both animations disables the transition each time the activity starts.
        overridePendingTransition(0, 0)
        notificationViewModel.onStart()
    }

    @RequiresApi(33)
    override fun requestPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 onward, so callers must
        // check the version before calling.
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun close() {
        finish()
    }

    override fun finish() {
        super.finish()
        // This also finishes every activity below this one in the same task affinity.
        finishAffinity()
    }

    override fun onBackPressed() {
        // Super is not called, so a back press never finishes the activity and locks the app
        // instead.
        dashboardViewModel.lockApp()
    }
}
