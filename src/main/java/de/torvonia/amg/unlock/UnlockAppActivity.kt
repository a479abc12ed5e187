/*
 * Hosts the unlock screen as a full-screen activity with the bottom menu hidden. start launches it
 * only when the given context does not already resolve to an UnlockAppActivity. onCreate then adds
 * the unlock fragment into the fragment container under a fixed tag. Back presses go to the
 * default handling only when findBackHandlingFragment returns a fragment.
 */
package de.torvonia.amg.unlock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.extensions.findFragmentActivity
import de.torvonia.amg.base.core.extensions.transaction

@AndroidEntryPoint
class UnlockAppActivity : HiltUnlockActivity() {
    companion object {
        fun start(context: Context) {
            val existingActivity = context.findFragmentActivity()
            // Keeps a second unlock screen from being stacked on top of one that is already
            // showing.
            if (existingActivity !is UnlockAppActivity) {
                context.startActivity(Intent(context, UnlockAppActivity::class.java))
            }
        }
    }

    override fun getMenuConfig(): ActivityScreen {
        return ActivityScreen(
            R.layout.activity_base_layout,
            BottomMenuState.Hidden
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUnlockFragment()
    }

    private fun showUnlockFragment() {
        supportFragmentManager.transaction {
            add(R.id.fragment_container, UnlockAppFragment.newInstance(), "UNLOCK_APP_FRAGMENT")
        }
    }

    // Without a back target, the whole task is finished.
    override fun onBackPressed() {
        // A null result means no fragment claims the back press, so the else branch runs.
        val handled = findBackHandlingFragment() != null
        if (handled) {
            super.onBackPressed()
        } else {
            finishAffinity()
        }
    }
}
