package de.torvonia.amg.onboardingflow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.amg.onboardingflow.steps.checkmaintenance.CheckMaintenanceFragment
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

@AndroidEntryPoint
class OnboardingFlowActivity : OnboardingFlowHiltActivity() {
    companion object {
        /**
         * With clearTask, NEW_TASK plus CLEAR_TASK replaces the existing back stack with this
         * activity.
         */
        fun start(context: Context, clearTask: Boolean = false) {
            val intent = Intent(context, OnboardingFlowActivity::class.java)
            if (clearTask) {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            context.startActivity(intent)
        }
    }

    // Resolved through Koin on first access; the dialog content of the view model is forwarded to this activity.
    @OptIn(KoinInternalApi::class)
    private val viewModel: OnboardingFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            OnboardingFlowViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        ).also { viewModel ->
            viewModel.loadingState.removeObservers(this)
            // Observers owned by this activity are removed first, so only one forwards dialog
            // content.
            viewModel.loadingState.observe(this) { content ->
                getContentLiveData().value = content
            }

            // Runs once, on first access of viewModel, not on every activity resume.
            viewModel.onInitialized()
        }
    }

    override fun getMenuConfig() = ActivityScreen(
        layoutId = R.layout.activity_onboarding_flow,
        bottomNav = BottomMenuState.Hidden
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The compose view must exist before updates arrive; setContent on a null view is silently
        // skipped.
        setupComposeView()

        // First access of viewModel here triggers its lazy resolution, dialog observer and
        // onInitialized.
        viewModel.state.stateFlow.asLiveData().apply {
            observe(this@OnboardingFlowActivity, Observer(::updateComposeViews))
        }

        viewModel.onCreate(this)
    }

    override fun onMaintenanceResult() {
        // The maintenance notice closed: the maintenance step's screen hands back its result.
        supportFragmentManager.fragments.filterIsInstance<CheckMaintenanceFragment>()
            .forEach { it.onMaintenanceClosed() }
    }

    private fun updateComposeViews(composeViews: ComposeViews) {
        getComposeView()?.setContent {
            composeViews.content?.render()

            // Only the dialog is wrapped in AppTheme; contentView renders outside it.
            AppTheme {
                composeViews.dialog?.render()
            }
        }
    }

    // Adds a full-size compose view on top of the inflated layout.
    private fun setupComposeView() {
        setComposeView(ComposeView(this))
        getComposeView()?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val content = findViewById<View>(android.R.id.content) as ViewGroup
        // The layout root must be a ViewGroup; otherwise this cast throws ClassCastException.
        val baseView = content.getChildAt(0) as ViewGroup
        baseView.addView(getComposeView())
    }
}
