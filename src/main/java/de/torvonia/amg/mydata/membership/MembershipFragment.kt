/*
 * Hosts the membership Compose screen in a fragment. The toolbar gets a string-resource title and
 * a simple back button. The content is MembershipScreen, which is given this fragment's view
 * model.
 */
package de.torvonia.amg.mydata.membership

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.mydata.R
import de.torvonia.common.core.android.Message

@AndroidEntryPoint
class MembershipFragment : MembershipHiltFragment() {

    companion object {

        fun newInstance() = MembershipFragment()
    }

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * and the same instance backs every recomposition.
     */
    private val viewModel: MembershipViewModel by viewModels()

    /**
     * Returns the same description as getScreen, so both share one title and back button.
     */
    override fun getUiState(): FragmentView = getScreen()

    override fun getScreen(): ComposeFragmentScreen =
        ComposeFragmentScreen(
            title = Message.Id(R.string.my_data_membership_title),
            backButton = ToolbarState.ToolbarSimple()
        )

    @Composable
    override fun SetComposeContent() = MembershipScreen(viewModel)
}
