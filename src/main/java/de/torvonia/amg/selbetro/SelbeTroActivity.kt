/*
 * Hosts one SelbeTroFragment under a fixed tag inside the bottom navigation layout and passes it a
 * feedback-dialog flag from the launching intent. start() sets REORDER_TO_FRONT, so a running
 * instance comes to the front and gets the flag through onNewIntent, which writes it into the
 * existing fragment's arguments instead of making a new fragment.
 */
package de.torvonia.amg.selbetro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.amg.feature.bottomnavigation.databinding.ActivityBottomNavigationBinding

@AndroidEntryPoint
class SelbeTroActivity : SelbeTroBaseActivity() {
    companion object {
        private const val SHOW_FEEDBACK_EXTRA_KEY = "EXTRA_SHOW_FEEDBACK_DIALOG"

        /**
         * With REORDER_TO_FRONT an instance already in the task comes forward and gets onNewIntent
         * instead of onCreate.
         */
        fun start(context: Context, showFeedbackDialog: Boolean) {
            context.startActivity(
                Intent(context, SelbeTroActivity::class.java)
                    .putExtra(SHOW_FEEDBACK_EXTRA_KEY, showFeedbackDialog)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }

        private const val FRAGMENT_TAG = "SCAN_ARCHIVE_FRAGMENT"
    }

    /**
     * The binding is bound to the layout that getMenuConfig names, and the menu gets it through
     * lazy, so it is not read before that layout exists.
     */
    private val binding by viewBinding(ActivityBottomNavigationBinding::bind)

    override fun getMenuConfig() = ActivityScreen(
        R.layout.activity_bottom_navigation,
        BottomMenuState.Config(
            item = lazy { binding.bottomNavigationBar },
            selected = BottomMenu.NavigationItem.OVERLAY_MENU
        )
    )

    private fun ensureFragment() {
        // A missing extra or a null intent both give false.
        val showFeedbackDialog = intent?.getBooleanExtra(SHOW_FEEDBACK_EXTRA_KEY, false) ?: false

        val fragmentManager = supportFragmentManager
        // After the activity is recreated, the fragment manager already holds the tagged fragment,
        // so it is attached again; only the first creation adds a new one with the flag.
        fragmentManager.commitTransaction {
            // Reuse an existing fragment or add a fresh one
            supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
                ?.let { attach(it) }
                ?: add(
                    R.id.fragment_container,
                    SelbeTroFragment.newInstance(showFeedbackDialog),
                    FRAGMENT_TAG
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, restored ones included, so the tag check keeps it to one
        // fragment.
        ensureFragment()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val showFeedbackDialog = intent?.getBooleanExtra(SHOW_FEEDBACK_EXTRA_KEY, false) ?: false
        // With no fragment under the tag yet, the new flag is dropped here; the cast expects the
        // tagged fragment to be a SelbeTroFragment.
        supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.also { fragment ->
            (fragment as SelbeTroFragment).requireArguments().putAll(
                bundleOf(SHOW_FEEDBACK_EXTRA_KEY to showFeedbackDialog)
            )
        }
    }
}
