/*
 * Hosts the "more" section in a bottom-navigation layout and shows MoreMainFragment in
 * fragment_container on first creation. start brings an existing instance to the front instead of
 * stacking a new one, and onNewIntent then clears the back stack so the main fragment is shown
 * again. getMenuConfig gives the base activity the layout and marks MORE as the selected bottom
 * menu item.
 */
package de.torvonia.amg.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.amg.feature.bottomnavigation.databinding.ActivityBottomNavigationBinding
import de.torvonia.amg.more.main.MoreMainFragment

class MoreActivity : BaseActivity() {

  private val binding: ActivityBottomNavigationBinding by viewBinding(ActivityBottomNavigationBinding::bind)

  companion object LAUNCHER {
    fun start(context: Context?) {
      context?.let {
        val intent = Intent(context, MoreActivity::class.java).apply {
          // A running instance is reordered to the front and gets onNewIntent rather than
          // onCreate.
          addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        context.startActivity(intent)
      }
    }
  }

  private fun showMainFragment() {
    supportFragmentManager.commitTransaction {
      add(R.id.fragment_container, MoreMainFragment.newInstance())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // After recreation the fragment manager restores the main fragment itself, so adding it again
    // would put a second copy in the container.
    if (savedInstanceState == null) {
      showMainFragment()
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // A null name with the inclusive flag pops every back stack entry, leaving the main fragment,
    // which was added without a back stack entry.
    intent?.let { supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
  }

  override fun getMenuConfig(): ActivityScreen {
    return ActivityScreen(
        R.layout.activity_bottom_navigation,
        BottomMenuState.Config(
            lazy { binding.bottomNavigationBar },
            BottomMenu.NavigationItem.MORE
        )
    )
  }
}
