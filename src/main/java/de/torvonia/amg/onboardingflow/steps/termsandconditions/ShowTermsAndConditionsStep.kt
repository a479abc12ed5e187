/*
 * Runs the onboarding step that makes the user accept each outstanding, visible
 * terms-and-conditions entry. It compares the current entries with the accepted ones. If any
 * outstanding entry's file is absent, it shows a repeat dialog and ends the step with a state
 * asking for a bundle update. Otherwise each visible outstanding entry is shown in a
 * TermsAndConditionsFragment, the coroutine suspends until a fragment result arrives, and the
 * entry is then accepted through the callback. After a pass the step calls itself so both lists
 * are read again.
 */
package de.torvonia.amg.onboardingflow.steps.termsandconditions

import android.os.Parcelable
import androidx.core.os.bundleOf
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.libraries.jalsaria.BundleConfig
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.R
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.amg.onboardingflow.common.FragmentResultHelper
import de.torvonia.amg.onboardingflow.common.compose.clearViewsAction
import de.torvonia.amg.onboardingflow.common.clearView
import de.torvonia.amg.onboardingflow.common.showComposeDialogBlockingWithResult
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.io.File
import java.net.URI

/**
 * Implements the suspend step function type, so an instance is invoked directly with activity,
 * view-model state and flow state.
 */
class ShowTermsAndConditionsStep(
    val debugName: String,
    val getActualTermsAndConditions: suspend () -> List<BundleConfig.TermsAndConditions>,
    val getAcceptedTermsAndConditions: suspend () -> List<BundleConfig.TermsAndConditions>,
    val acceptTermsAndConditions: (BundleConfig.TermsAndConditions) -> Unit
) : suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState {

    override suspend fun invoke(
        activity: BaseActivity,
        viewModelState: OnboardingViewModelState,
        state: OnboardingFlowState
    ): OnboardingFlowState {
        val actualTerms = getActualTermsAndConditions()
        val acceptedTerms = getAcceptedTermsAndConditions()
        // Removes entries equal to an accepted one, keeping the order of the current list; e.g.
        // current [A, B, C] with accepted [B] leaves [A, C].
        val termsWaitingForAccept = actualTerms - acceptedTerms.toSet()
        if (termsWaitingForAccept.isNotEmpty()) {
            // File presence is checked only when something is outstanding, and hidden entries are
            // checked too.
            if (anyTermsFileMissing(termsWaitingForAccept)) {
                val showRepeat = showUpdateFailedDialog(viewModelState.composeViews)
                clearViewsAction(viewModelState.composeViews)
                // Closing with the repeat button yields true and sets both flags; any other close
                // ends the step with both false.
                return state.copy(bundlesUpdateRequired = showRepeat, continueFlow = showRepeat)
            }
        }

        // Entries with hiddenInOnboarding equal to 1 are never shown or accepted here; if no other
        // entries remain, the incoming state is returned unchanged, which also ends the recursion.
        val termsToShow = termsWaitingForAccept
            .filter { it.hiddenInOnboarding != 1 }
            .takeIf { it.isNotEmpty() }
            ?: return state

        for (termsToAccept in termsToShow) {
            // Suspends until the fragment reports a result, and only then accepts the entry, so
            // entries are handled one at a time.
            showTermsAndConditions(activity, viewModelState.composeViews, termsToAccept)
            acceptTermsAndConditions(termsToAccept)
        }
        // Fetch again updated values
        return invoke(activity, viewModelState, state) ?: state
    }

    private fun anyTermsFileMissing(actualTerms: List<BundleConfig.TermsAndConditions>) =
        actualTerms.any { !File(URI.create(it.filePath)).exists() }

    private suspend fun showTermsAndConditions(
        activity: BaseActivity,
        composeViews: AtomicStateHolder<ComposeViews>,
        termsRequiredToBeAccepted: BundleConfig.TermsAndConditions
    ) {
        val fragmentResultHelper = FragmentResultHelper()
        val input = TermsAndConditionsInput(termsRequiredToBeAccepted)

        try {
            // The Parcelable result only resumes the wait and is otherwise discarded.
            suspendCancellableCoroutine<Parcelable> { cont ->
                clearView(composeViews)
                val arguments = bundleOf("amg-fragment-input-value-key" to input)
                val fragment = activity.supportFragmentManager.fragments.lastOrNull()
                // Only replace the fragment if it is not already shown with the same arguments
                if (fragment !is TermsAndConditionsFragment || fragment.arguments != arguments) {
                    AppLogger.d("Replacing fragment by ${TermsAndConditionsFragment::class.simpleName} with arguments $arguments")
                    // The listener is registered only on this replace path, before the transaction
                    // is committed.
                    fragmentResultHelper.registerListener(activity, cont)
                    activity.supportFragmentManager.beginTransaction()
                        .withSlideAnimation()
                        .replace(
                            R.id.fragment_container, TermsAndConditionsFragment::class.java, arguments,
                        )
                        .commit()
                }
            }
        } finally {
            // Removes the result listener, even on cancellation, so it never outlives this wait.
            activity.supportFragmentManager.clearFragmentResultListener("amg-fragment-request-key")
        }
    }

    /**
     * Builds the repeat dialog, whose continuation receives true only for the primary button.
     */
    private object UpdateFailedDialogFactory : (CancellableContinuation<Boolean>) -> ComposableContent {
        override fun invoke(cont: CancellableContinuation<Boolean>): ComposableContent {
            val message =
                Message.Id(R.string.launch_bundle_update_failed_message)
            val dismissLabel =
                Message.Id(R.string.dialog_repeat)
            return CustomDialog(
                message = message,
                primaryButton = dismissLabel,
                onClose = { actionType ->
                    val updateSucceeded = actionType == CustomDialog.DialogAction.PrimaryButton
                    cont.resume(updateSucceeded)
                }
            )
        }
    }

    private suspend fun showUpdateFailedDialog(composeViews: AtomicStateHolder<ComposeViews>) =
        showComposeDialogBlockingWithResult<Boolean>(
            composeViews,
            UpdateFailedDialogFactory
        )

    override fun toString(): String {
        // Appends debugName to the default identity string so that step instances can be told
        // apart.
        return super.toString() + "_" + debugName
    }
}
