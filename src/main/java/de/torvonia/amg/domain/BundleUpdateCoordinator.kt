/*
 * Refreshes insurance bundles through the bundle manager. updateAllBundles clears the loaded
 * flags, then loads bundles on the io scheduler and handles the result on the main scheduler.
 * While it runs, a loading message shows on the current activity. updateBundlesIfReady only clears
 * the flags, and only for an Admin session.
 */
package de.torvonia.amg.domain

import javax.inject.Inject
import javax.inject.Singleton
import android.annotation.SuppressLint
import app.auth.UserAuthState
import de.torvonia.amg.R
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.launchflow.LaunchFlowActivity
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.rxkotlin.subscribeBy
import org.koin.java.KoinJavaComponent.getKoin
import timber.log.Timber
import app.messages.ActivityMessageHandler

@Singleton
class BundleUpdateCoordinator @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val bundleManager: InsuranceBundleManager,
    private val networkStatusManager: NetworkStatusApi
) {
    /**
     * Both are resolved from Koin on first access, so they only need to be registered by the time
     * a method first reads them.
     */
    private val appState: UserSession by lazy { getKoin().get() }
    private val activityHolder: ActivityTracker by lazy { getKoin().get() }

    fun updateBundlesIfReady() {
        if (appState.state == UserAuthState.Admin) {
            bundleManager.resetLoadedFlags()
        }
    }

    @SuppressLint("CheckResult")
    fun updateAllBundles() {
        val activity = activityHolder.fragmentActivity as? ActivityMessageHandler
        // A null activity passes the LaunchFlowActivity check, so loading still runs when the
        // tracked activity cannot show messages. Only being offline or being on the launch flow
        // skips it.
        if (activity !is LaunchFlowActivity && networkStatusManager.isOnline) {
            activity?.showMessageRes(R.string.loading_data)
            bundleManager.resetLoadedFlags()
            bundleManager.loadBundles()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doFinally { activity?.hideMessage() }
                .subscribeBy(onError = {
                    Timber.e(it, it.message ?: "")
                })
        }
    }
}
