/*
 * Hosts the password-forgotten flow in the base layout with the bottom navigation hidden, and
 * opens it with the selection fragment. A new intent to this activity pops every back-stack entry,
 * and resumes run without a transition animation.
 */
package de.torvonia.amg.feature.passwordforgotten

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.extensions.transaction
import de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionFragment

@AndroidEntryPoint
class PasswordForgottenActivity : PasswordForgottenBaseActivity() {

    override fun getMenuConfig(): ActivityScreen =
        ActivityScreen(
            layoutId = R.layout.activity_base_layout,
            bottomNav = BottomMenuState.Hidden
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would show a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.transaction {
                add(
                    R.id.fragment_container,
                    PasswordForgottenSelectionFragment.create()
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A null name with the inclusive flag pops every entry on the back stack.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onResume() {
        super.onResume()
        // Zero for both animations turns off the transition when the screen resumes.
        overridePendingTransition(0, 0)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PasswordForgottenActivity::class.java)
            context.startActivity(intent)
        }
    }
}
