/*
 * Collects the view model's state and passes its file path (null until one is set) to the shared
 * terms component. Accepting calls back into onAcceptedClicked.
 */
package de.torvonia.amg.onboardingflow.steps.termsandconditions

import androidx.compose.runtime.Composable
import de.torvonia.amg.onboardingflow.steps.common.OnboardingTermsAndConditions
import de.torvonia.common.ui.compose.util.ScaffoldInsets

object TermsAndConditionsScreen {

    @Composable
    fun Content(viewModel: TermsAndConditionsViewModel) {
        with(viewModel) {

            val state = state
                .collectAsState()
                .value

            OnboardingTermsAndConditions(
                text = state?.filePath,
                scaffoldInsets = ScaffoldInsets(),
                onAccept = ::onAcceptedClicked,
            )
        }
    }
}
