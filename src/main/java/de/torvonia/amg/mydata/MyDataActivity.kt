/*
 * Hosts the my-data area inside the bottom-navigation layout and picks its first fragment from a
 * boolean extra: the personal-data screen as a deep link, or otherwise the main list. Starts go
 * through createIntent, which brings an existing instance to the front. A repeat start therefore
 * arrives in onNewIntent, which swaps the stored intent, clears the back stack and shows the first
 * fragment again.
 */
package de.torvonia.amg.mydata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.fragment.BaseFragment
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.amg.feature.bottomnavigation.databinding.ActivityBottomNavigationBinding
import de.torvonia.amg.mydata.mainlist.MyDataMainListFragment

@AndroidEntryPoint
internal class MyDataActivity : Hilt_MyDataActivity() {

    private val binding by viewBinding(ActivityBottomNavigationBinding::bind)

    companion object {

        /** Extra to navigate directly to Personal Data screen */
        private const val EXTRA_NAVIGATE_TO_PERSONAL_DATA = "EXTRA_PERSONAL_DATA"

        fun createIntent(
            context: Context,
            navigateToPersonalData: Boolean = false,
        ): Intent {
            return Intent(context, MyDataActivity::class.java).apply {
                // If the activity already runs in the task, it is moved to the front instead of
                // being recreated, and the new extras reach onNewIntent.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                putExtra(EXTRA_NAVIGATE_TO_PERSONAL_DATA, navigateToPersonalData)
            }
        }

        fun start(context: Context, navigateToPersonalData: Boolean = false) {
            context.startActivity(createIntent(context, navigateToPersonalData))
        }
    }

    private fun isPersonalDataRequested(): Boolean {
        // A missing extra counts as false, so a plain intent opens the main list.
        return intent.getBooleanExtra(EXTRA_NAVIGATE_TO_PERSONAL_DATA, false)
    }

    private fun showInitialFragment() {
        val fragment: BaseFragment = if (isPersonalDataRequested()) {
            PersonalDataFragment.newInstance(isDeepLink = true)
        } else {
            MyDataMainListFragment.newInstance()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the previous fragments, so adding one
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces the stored intent so that isPersonalDataRequested reads the new extra, not the
        // one from the first launch.
        setIntent(intent)
        // Pops every back stack entry so the new first fragment is not left above earlier screens.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        showInitialFragment()
    }

    override fun getMenuConfig(): ActivityScreen {
            return ActivityScreen(
                layoutId = R.layout.activity_bottom_navigation,
                bottomNav = BottomMenuState.Config(
                    item = lazy { binding.bottomNavigationBar },
                    selected = BottomMenu.NavigationItem.MY_DATA
                )
            )
        }
}
