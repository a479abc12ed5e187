/*
 * Hosts the certificates screens inside a bottom-navigation layout. start launches the activity,
 * or brings an existing one to the front. onCreate adds the overview fragment only on first
 * creation. onNewIntent empties the back stack so that a reopened activity shows the overview
 * again. The menu config ties the bottom bar from the view binding to the dashboard item.
 */
package de.torvonia.amg.certificates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.amg.certificates.overview.CertificatesOverviewFragment
import de.torvonia.amg.feature.bottomnavigation.databinding.ActivityBottomNavigationBinding

@AndroidEntryPoint
class CertificatesActivity : CertificatesActivityBase() {

    private val binding by viewBinding(ActivityBottomNavigationBinding::bind)

    var extras: MutableMap<String, Any> = mutableMapOf()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CertificatesActivity::class.java)
            // Reordering to front reuses a running instance instead of creating a new one, and
            // such an instance gets the intent through onNewIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the overview itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            showOverviewFragment()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            // when re-opening this activity, make sure we pop fragments up to the overview fragment.
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun getMenuConfig(): ActivityScreen {
        return ActivityScreen(
            R.layout.activity_bottom_navigation,
            BottomMenuState.Config(
                lazy { binding.bottomNavigationBar },
                BottomMenu.NavigationItem.DASHBOARD
            )
        )
    }

    private fun showOverviewFragment() {
        // The overview is added without addToBackStack, so popping every entry inclusively in
        // onNewIntent still leaves it in the container.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, CertificatesOverviewFragment.create())
            .commit()
    }
}
