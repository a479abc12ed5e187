/*
 * Shows the closing screen after account deletion and sends both the confirm button and the
 * hardware back press through onSuccessDismissed, so each exit opens settings with the previous
 * entries cleared. The navigator is created lazily and shared by both paths.
 */
package de.torvonia.amg.more.settings.deleteaccount.success

import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.more.MoreNavigator
import de.torvonia.amg.more.R
import de.torvonia.common.core.android.Message

class DeleteAccountSuccessFragment : ComposeFragment() {

    /**
     * Lazy, so requireActivity() runs only on first use, after the fragment is attached; calling
     * it during construction would throw.
     */
    private val deleteAccountController: MoreNavigator by lazy {
        MoreNavigator(requireActivity().supportFragmentManager)
    }

    @Composable
    override fun SetComposeContent() {
        DeleteAccountSuccessScreen.Content(onButtonClick = { onSuccessDismissed() })
    }

    override fun getScreen() = ComposeFragmentScreen(
        title = Message.Id(R.string.delete_account_title),
        progress = Progress(100),
        onHardwareBackPressed = HardwareBackAction.CustomBackAction {
            onSuccessDismissed()
            true
        },
    )

    private fun onSuccessDismissed() {
        deleteAccountController.openSettings(clearPrevious = true)
    }

    companion object {
        fun newInstance() = DeleteAccountSuccessFragment()
    }
}
