/*
 * Shows the mailbox inside the shared bottom navigation layout, with the mailbox item selected in
 * the bottom bar. Launching through the companion adds FLAG_ACTIVITY_REORDER_TO_FRONT, so an
 * existing instance is brought forward and receives onNewIntent, which clears the fragment back
 * stack back to the mailbox root fragment.
 */
package de.torvonia.amg.mailboxui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.amg.feature.bottomnavigation.databinding.ActivityBottomNavigationBinding
import de.torvonia.amg.mailboxui.main.MailboxMainFragment

/**
 * Mailbox entry point activity.
 *
 * Start it via [Launcher.start] or build its intent via [Launcher.createIntent].
 */
@AndroidEntryPoint
class MailboxActivity : MailboxActivityBase() {

    companion object Launcher {
        fun createIntent(context: Context): Intent =
            Intent(context, MailboxActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }

    private val binding by viewBinding(ActivityBottomNavigationBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores its fragments, so adding here again would
        // put a second mailbox fragment into the container.
        if (savedInstanceState == null) {
            addMailboxFragment()
        }

    }

    /**
     * The root fragment is added without addToBackStack, so popping every entry leaves it in place
     * and returns the user to the mailbox start screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Pops the whole back stack
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * The bar is wrapped in lazy so the binding is only read when the bar is first needed, not
     * while this config is built.
     */
    override fun getMenuConfig(): ActivityScreen = ActivityScreen(
            R.layout.activity_bottom_navigation,
            BottomMenuState.Config(
                lazy { binding.bottomNavigationBar },
                BottomMenu.NavigationItem.MAILBOX,
            ),
        )

    private fun addMailboxFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, MailboxMainFragment.newInstance())
        transaction.commit()
    }

}
