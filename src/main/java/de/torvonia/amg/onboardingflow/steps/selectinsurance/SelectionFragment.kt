/*
 * Hosts the insurance selection list as a Compose screen backed by a Koin-provided
 * SelectionViewModel. In onCreate it reads the SelectionFragmentInput from its arguments, passes
 * it to the view model and observes the view model's fragment events. The toolbar is hidden and
 * the status bar is transparent. Hardware back closes the whole activity instead of returning to
 * an earlier step.
 */
package de.torvonia.amg.onboardingflow.steps.selectinsurance

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.getInputValue
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectionFragment : ComposeFragment() {

    private val viewModel: SelectionViewModel by viewModel()

    override fun getUiState(): FragmentView = getScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment serves as both the lifecycle owner and the observer for the view model's
        // events.
        viewModel.fragmentEvents.observe(this, this)
        viewModel.setInput(getInputValue<SelectionFragmentInput>() as SelectionFragmentInput)
    }

    @Composable
    override fun SetComposeContent() {
        Content(viewModel = viewModel)
    }

    override fun getScreen() = ComposeFragmentScreen(
        showToolbar = false,
        onHardwareBackPressed = HardwareBackAction.CustomBackAction {
            activity?.finish()
            // Returning true marks the back press as handled, so no default back navigation
            // follows.
            true
        },
        transparentStatusBar = true
    )
}
