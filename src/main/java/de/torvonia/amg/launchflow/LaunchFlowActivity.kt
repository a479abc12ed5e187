/*
 * Runs the launch flow screen as the view for LaunchFlowPresenter. On every start it reads the
 * subdomain and region code extras and passes a RegistrationConfirmation to the presenter only
 * when both are present, otherwise null. Dialog callbacks, maintenance results and result-screen
 * results sent under the "RESULT_SCREEN" key are forwarded to the presenter. The presenter in turn
 * drives the UI through showInsuranceSelection, dismissFlow, close and showDefaultScreen. The
 * activity registers itself with LaunchFlowNavigator in onCreate and clears that reference in
 * onDestroy.
 */
package de.torvonia.amg.launchflow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.extensions.hide
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.fragment.ResultScreenFragment
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpActivityScreen
import de.torvonia.amg.launchflow.databinding.ActivityLaunchFlowBinding
import de.torvonia.common.core.android.ext.toActivity
import javax.inject.Inject

@AndroidEntryPoint
class LaunchFlowActivity : LaunchFlowActivityBase(), LaunchFlowPresenter.LaunchFlowView,
    RepeatDialogFragment.Listener {
    companion object {
        /**
         * With clearTask true the new activity replaces the whole task; with false an instance
         * already in the task is brought to the front instead of a new one being stacked.
         */
        fun start(
            context: Context,
            clearTask: Boolean = false,
            subdomain: String? = null,
            regionCode: String? = null
        ) {
            val launchFlowIntent = Intent(context, LaunchFlowActivity::class.java)
            launchFlowIntent.putExtra(SUBDOMAIN_EXTRA, subdomain)
            launchFlowIntent.putExtra(REGION_CODE_EXTRA, regionCode)
            if (clearTask) {
                launchFlowIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            } else {
                launchFlowIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
            }
            with(context) { startActivity(launchFlowIntent) }
        }

        /**
         * Adds no extras, so onStart finds both values null and reports a null result to the
         * presenter.
         */
        public fun startWithoutExtras(context: Context) =
            Intent(context, LaunchFlowActivity::class.java).run {
                context.startActivity(this)
            }

        /**
         * start writes these keys and onStart reads them, so renaming either one on one side only
         * makes onStart always see null.
         */
        private const val SUBDOMAIN_EXTRA = "REGISTRATION_CONFORMATION_SUBDOMAIN"

        private const val REGION_CODE_EXTRA = "REGISTRATION_CONFORMATION_REGION_CODE"
    }

    private val binding by viewBinding(ActivityLaunchFlowBinding::bind)

    @Inject
    lateinit var presenter: LaunchFlowPresenter

    @Inject
    lateinit var mainNavigator: Navigator

    @Inject
    lateinit var launchFlowNavigator: LaunchFlowNavigator

    /**
     * requestKey is not needed because only the "RESULT_SCREEN" key is registered. handleResult
     * routes the bundle to the close or submit callback.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onResultReceived(requestKey: String, bundle: Bundle) {
        ResultScreenFragment.handleResult(bundle,
            onClose = {
                presenter.onResultScreenClosed(it)
            }, onSubmit = {
                presenter.onResultScreenSubmitted(it)
            })
    }

    /**
     * finish runs right after navigating, so the launch flow does not stay behind the document
     * scanner.
     */
    override fun showDefaultScreen() {
        mainNavigator.navigateToDocumentScanner()
        finish()
    }

    override fun getMenuConfig(): MvpActivityScreen =
        MvpActivityScreen(
            layoutId = R.layout.activity_launch_flow,
            presenterProvider = lazy { castPresenter(presenter) },
            bottomMenuState = BottomMenuState.Hidden
        )

    /**
     * The loading text is shown and also announced, so accessibility users hear the same loading
     * state.
     */
    override fun showInsuranceSelection() {
        binding.loadingText.setVisible()
        binding.animationView.setVisible()
        AccessibilityUtils.announceResource(
            toActivity(), R.string.loading_data
        )
    }

    override fun dismissFlow() {
        binding.loadingText.hide()
        binding.animationView.hide()
    }

    override fun onCancel(requestCode: Int) {
        presenter.showAppStart()
    }

    /**
     * Only these two codes are acted on; any other menuItemId is ignored.
     */
    override fun onUnhandledItem(menuItemId: Int) {
        when (menuItemId) {
            DialogConstants.RESULT_CODE_UNSUPPORTED_APP_VERSION -> presenter.restartFlow()
            DialogConstants.RESULT_CODE_LAUNCH_UPDATE_REQUIRED -> presenter.showLogin()
        }
    }

    override fun close() {
        finish()
    }

    override fun onMaintenanceResult() {
        presenter.showAppStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchFlowNavigator.setActivityRef(this)

        // The listener is bound to this activity as lifecycle owner, so results are delivered only
        // while the activity is started, and the listener is removed on destroy.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_SCREEN", this
        ) { requestKey, bundle ->
            onResultReceived(requestKey, bundle)
        }
    }

    override fun onDestroy() {
        launchFlowNavigator.clearActivityRef()

        super.onDestroy()
    }

    /**
     * This runs on every onStart, not once, so the presenter hears the same extras each time the
     * screen becomes visible again. For example, subdomain "a" with region "b" gives
     * RegistrationConfirmation("a", "b"), while a missing region gives null.
     */
    override fun onStart() {
        super.onStart()
        val subdomain = intent.getStringExtra(SUBDOMAIN_EXTRA)
        val regionCode = intent.getStringExtra(REGION_CODE_EXTRA)
        presenter.onInsuranceSelected(
            result = if (subdomain != null && regionCode != null) {
                Navigator.RegistrationConfirmation(subdomain, regionCode)
            } else {
                null
            }
        )
    }

    override fun onRepeat(requestCode: Int) {
        presenter.showDefaultScreen()
    }
}
