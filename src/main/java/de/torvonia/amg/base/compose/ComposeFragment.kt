/*
 * Hosts a Compose screen in a fragment. getScreen provides the fragment's UI state, and each
 * created view gets SetComposeContent in its ComposeView.
 */
package de.torvonia.amg.base.compose

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import app.compose.databinding.FragmentComposeBinding
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.MvvmFragment
import de.torvonia.common.ui.compose.components.BaseSnackbarHostState

@StabilityInferred(parameters = 0)
abstract class ComposeFragment : MvvmFragment() {

    protected val binding: FragmentComposeBinding by viewBinding(FragmentComposeBinding::bind)
    abstract fun getScreen(): ComposeFragmentScreen

    override fun getUiState(): FragmentView = getScreen()

    /**
     * Created with the fragment, not its view, so the same instance survives view re-creation.
     */
    val componentHolder: BaseSnackbarHostState = BaseSnackbarHostState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so the binding is bound to the new view; content is set again on each
        // view creation.
        binding.composeView.setContent {
            SetComposeContent()
        }
    }

    @Composable
    abstract fun SetComposeContent()
}
