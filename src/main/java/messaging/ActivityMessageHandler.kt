package messaging

import androidx.fragment.app.FragmentActivity
import de.torvonia.common.core.android.Message

/**
 * What an activity shows on behalf of its screens: messages, snackbars and the network status.
 */
interface ActivityMessageHandler {
    fun getActivity(): FragmentActivity

    fun showMessage(message: Message)

    fun showSnackbar(message: Message, iconResId: Int)

    fun showNetworkStatus(isConnected: Boolean, textResId: Int, isAnnouncementNeeded: Boolean)
}
