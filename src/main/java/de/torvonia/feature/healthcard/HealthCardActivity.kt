/*
 * Hosts the health card request flow in a layout with the bottom menu hidden. A start call passes
 * an optional order reason; a fresh creation hands it to a new HealthCardRequestFragment, while a
 * start that reuses the running instance clears the back stack and gives it to
 * HealthCardViewModel. Activity results are relayed to the request fragment.
 */
package de.torvonia.feature.healthcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.extensions.commitTransaction
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel

@AndroidEntryPoint
class HealthCardActivity : HealthCardBaseActivity() {

    companion object {
        /**
         * Key of the optional reason string, read by both showReasonFragment and onNewIntent.
         */
        const val EXTRA_PRESELECTED_ORDER_REASON :String = "PRESELECTED_ORDER_REASON_KEY"
        /**
         * Request code whose cancelled results are still forwarded to the request fragment.
         */
        const val REASON_REQUEST_CODE = 1004

        fun start(context: Context, preselectedOrderReason: String? = null) {
            val intent = Intent(context, HealthCardActivity::class.java)
            // Brings a running instance forward instead of stacking a second one, in which case
            // onNewIntent receives the new reason.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra(EXTRA_PRESELECTED_ORDER_REASON, preselectedOrderReason)
            context.startActivity(intent)
        }
    }

    override fun getMenuConfig(): ActivityScreen =
        ActivityScreen(R.layout.activity_health_card, BottomMenuState.Hidden)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment already added, so adding it
        // only on a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            showReasonFragment()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Pops every back stack entry when the running instance is brought forward again, and
        // selects the reason that the new start hands in.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        getKoinViewModel<HealthCardViewModel>().preselectOrderReason(intent.getStringExtra(EXTRA_PRESELECTED_ORDER_REASON))
    }

    override fun onResume() {
        super.onResume()
        // No animation
        overridePendingTransition(0, 0)
    }

    private fun showReasonFragment() {
        val preselectedOrderReason = intent.getStringExtra(EXTRA_PRESELECTED_ORDER_REASON)
        supportFragmentManager.commitTransaction {
            add(
                R.id.fragment_container,
                HealthCardRequestFragment.create(preselectedOrderReason)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OK results pass for any request code, but cancelled ones only for REASON_REQUEST_CODE: a
        // cancel with 1004 reaches the fragment, while a cancel with another code is dropped.
        if (resultCode == RESULT_OK || (resultCode == RESULT_CANCELED && requestCode == REASON_REQUEST_CODE)) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is HealthCardRequestFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

}
