/*
 * Hosts the feedback screen. start packs two boolean flags into intent extras, and the activity
 * reads them lazily to build a FeedbackFragment. It adds that fragment to the base layout's
 * container and keeps the bottom menu hidden.
 */
package de.torvonia.amg.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.extensions.transaction

class FeedbackActivity : BaseActivity() {

    private val isAxFeedback: Boolean by lazy {
        // Falls back to false when the extra is absent, matching the default in start.
        intent.getBooleanExtra(EXTRA_IS_AX_FEEDBACK, false)
    }

    private val isNavigateToDashboard: Boolean by lazy {
        // Falls back to true when the extra is absent, so an intent built elsewhere behaves like
        // the default in start.
        intent.getBooleanExtra(EXTRA_NAVIGATE_TO_DASHBOARD, true)
    }

    private fun showFeedbackFragment() {
        supportFragmentManager.transaction {
            // Tags the fragment with its simple class name so it can be found again by tag.
            add(
                R.id.fragment_container,
                FeedbackFragment.newInstance(
                    startAxFeedback = isAxFeedback,
                    navigateToDashboard = isNavigateToDashboard
                ),
                FeedbackFragment::class.java.simpleName
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showFeedbackFragment()
        }
    }

    override fun getMenuConfig(): ActivityScreen =
        ActivityScreen(R.layout.activity_base_layout, BottomMenuState.Hidden)

    companion object {
        private const val EXTRA_IS_AX_FEEDBACK = "IS_AX_FEEDBACK"
        private const val EXTRA_NAVIGATE_TO_DASHBOARD = "NAVIGATE_TO_DASHBOARD"

        fun start(
            context: Context,
            isAxFeedback: Boolean = false,
            navigateToDashboard: Boolean = true
        ) {
            val starter = Intent(context, FeedbackActivity::class.java).apply {
                putExtra(EXTRA_IS_AX_FEEDBACK, isAxFeedback)
                putExtra(EXTRA_NAVIGATE_TO_DASHBOARD, navigateToDashboard)
            }
            context.startActivity(starter)
        }
    }
}
