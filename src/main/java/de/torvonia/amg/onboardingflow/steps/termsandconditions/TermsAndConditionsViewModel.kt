/*
 * Holds the terms step's state, which starts as loading, and a broadcaster that carries results to
 * listeners. loadTerms marks the model initialized, then either stores the given file path or, if
 * there are no terms, logs a warning and shows an error message. Accepting dispatches a single
 * accepted event.
 */
package de.torvonia.amg.onboardingflow.steps.termsandconditions

import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.steps.common.TermsAndConditionsState
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.util.AtomicStateHolder

class TermsAndConditionsViewModel(
    val bundleManager: InsuranceBundleManager,
) : BaseViewModel() {
    val state = AtomicStateHolder(
        TermsAndConditionsState(
            isLoading = true
        )
    )

    val events = ViewBroadcaster<TermsAndConditionsOutputListener>()

    fun onAcceptedClicked() {
        events.dispatch {
            onResult(
                TermsAndConditionsOutput(
                    TermsAndConditionsEvent.TERMS_AND_CONDITIONS_ACCEPTED
                )
            )
        }
    }

    fun loadTerms(input: TermsAndConditionsInput?) {
        // Initialization is signalled here, once the step's input is known, rather than at
        // construction.
        super.onInitialized()

        val termsOfService = input?.termsAndConditions

        // A null input and an input whose terms are null both take the error branch, so isLoading
        // ends false on either path.
        if (termsOfService != null) {
            state.update {
                it.copy(
                    filePath = termsOfService.filePath,
                    isLoading = false
                )
            }
        } else {
            showTermsUnavailableError()
        }
    }

    private fun showTermsUnavailableError() {
        AppLogger.w("Failed to show or update insurance terms and conditions due to missing terms of service files.")

        state.update { it.copy(isLoading = false) }

        showMessage(
            Message.Id(R.string.launch_bundle_update_failed_message),
            DialogConstants.REQUEST_CODE_INSURANCE_TERMS_UNAVAILABLE
        )
    }
}
