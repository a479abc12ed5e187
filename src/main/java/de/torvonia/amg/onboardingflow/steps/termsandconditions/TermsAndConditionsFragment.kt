/*
 * Runs the terms-and-conditions onboarding step as a Compose fragment with no toolbar. On creation
 * it subscribes itself to the view model's events, then passes its input value to loadTerms. When
 * the view model dispatches a result, onResult forwards it unchanged as the fragment's output
 * value.
 */
package de.torvonia.amg.onboardingflow.steps.termsandconditions

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.getInputValue
import de.torvonia.amg.base.core.fragment.setOutputValue
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsAndConditionsFragment : ComposeFragment(), TermsAndConditionsOutputListener {

    private val viewModel: TermsAndConditionsViewModel by viewModel()

    override fun getUiState(): FragmentView =
        getScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.events.observe(this, this)
        // getInputValue is inferred as TermsAndConditionsInput? from loadTerms' parameter, so a
        // missing input arrives as null.
        viewModel.loadTerms(getInputValue())
    }

    @Composable
    override fun SetComposeContent() {
        with(viewModel) {
            TermsAndConditionsScreen.Content(viewModel)
        }
    }

    override fun getScreen(): ComposeFragmentScreen =
        ComposeFragmentScreen(showToolbar = false)

    override fun onResult(output: TermsAndConditionsOutput) {
        setOutputValue(output)
    }
}
