/*
 * Shows one kind of terms or privacy document, chosen by the assisted termsType string, and
 * records the user's acceptance before moving the launch flow on. On initialization it loads the
 * matching document list from the bundle manager off the main thread. It then checks that every
 * referenced file exists and publishes the first file path through the LiveData state. Errors and
 * missing files lead to an error dialog, a retryable error or a return to start, depending on
 * whether the type is an insurance one. Every flow step goes through whichever flow manager the
 * current auth state selects.
 */
package de.torvonia.amg.launchflow.termsandconditions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.UserAuthState
import app.consent.ConsentPreferences
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.launchflow.LaunchFlowManager
import de.torvonia.amg.launchflow.LaunchFlowManager.LaunchFlowStep
import de.torvonia.amg.launchflow.R
import de.torvonia.amg.libraries.jalsaria.BundleConfig
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.net.URI
import javax.inject.Named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class TermsAndConditionsViewModel
@AssistedInject
constructor(
    @Named("launchFlow") private val launchFlowManager: LaunchFlowManager,
    @Named("activationFlow") private val activationLaunchFlowManager: LaunchFlowManager,
    private val bundleManager: InsuranceBundleManager,
    private val bundlePreferences: ConsentPreferences,
    private val mainNavigator: Navigator,
    @Assisted("termsType") private val termsType: String,
) : BaseViewModel() {
    // The single MutableLiveData holding the screen state; liveState exposes it read-only through
    // getLiveState.
    private val state = MutableLiveData(TermsAndConditionsState())
    private val liveState: LiveData<TermsAndConditionsState> = state
    // Holds the list from the last successful load, and saveTerms stores exactly this list, so it
    // is still empty if saving happens before a load succeeds.
    private var terms = listOf<BundleConfig.TermsAndConditions>()

    // Users at or above the basic auth level continue in the activation flow
    private val launchFlowManagerResolver: LaunchFlowManager
        get() {
            // This is read on every access, so the chosen manager follows the auth state at the
            // moment a step is triggered, not at construction.
            val authLevel = userAuthService.state

            return if (authLevel >= UserAuthState.Basic) {
                activationLaunchFlowManager
            } else {
                launchFlowManager
            }
        }

    // Resolved from Koin on first use, which is the first setLoading call.
    private val coreDomain: LoadingNavigator by lazy {
        KoinJavaComponent.getKoin().get()
    }

    override fun onInitialized() {
        loadTerms()
    }

    fun getLiveState(): LiveData<TermsAndConditionsState> {
        return liveState
    }

    private fun loadTerms() {
        state.update {
            isLoading = false
        }

        // Any termsType not listed here, including ROOT_TERMS_AND_CONDITIONS, falls through to the
        // root terms stream.
        val loader =
            when (termsType) {
                "INSURANCE_TERMS_AND_CONDITIONS" ->
                    bundleManager.getInsuranceTermsAndConditionsStream()
                "INSURANCE_PRIVACY_POLICY" ->
                    bundleManager.loadInsuranceTermsAndConditions()
                "ROOT_PRIVACY_POLICY" ->
                    bundleManager.loadRootTermsAndConditions()
                else ->
                    bundleManager.getRootTermsAndConditionsStream()
            }

        // The load runs on the io scheduler, results are delivered on main, and the subscription
        // is added to the view model's disposables.
        loader
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .subscribeBy(
                onError = ::handleTermsAndConditionsError,
                onSuccess = ::validateAndShowTermsAndConditions,
            ).addTo(disposables)
    }

    private fun showTerms(filePaths: List<BundleConfig.TermsAndConditions>) {
        terms = filePaths

        state.update {
            // first() needs a non-empty list, which allFilesExist guarantees before this is
            // called; only the first document's path is shown, while terms keeps the whole list.
            filePath = filePaths.first().filePath
        }
    }

    public override fun navigateBack() {
        mainNavigator.navigateToStart()
    }

    fun onPrimaryAction() {
        // Types without a branch here do nothing.
        when (termsType) {
            "ROOT_TERMS_AND_CONDITIONS" -> {
                bundlePreferences.setRootPrivacyPolicy(emptyList())
                launchFlowManagerResolver.goToStep(LaunchFlowStep.ROOT_PRIVACY_POLICY)
            }
            "ROOT_PRIVACY_POLICY" -> {
                // Only exactly Basic turns on loading; states above Basic continue the flow
                // through the activation manager that the resolver returns.
                if (userAuthService.state == UserAuthState.Basic) {
                    coreDomain.setLoading(true)
                } else {
                    launchFlowManagerResolver.continueFlow()
                }
            }
            "INSURANCE_PRIVACY_POLICY",
            "INSURANCE_TERMS_AND_CONDITIONS",
            -> {
                hideLoading()
                coreDomain.setLoading(true)
            }
        }
    }

    fun onUpdateAction() {
        // The two insurance types go to the insurance bundle update step, and every other type
        // goes to the general bundle update.
        if (termsType == "INSURANCE_TERMS_AND_CONDITIONS" || termsType == "INSURANCE_PRIVACY_POLICY") {
            launchFlowManagerResolver.goToStep(LaunchFlowStep.INSURANCE_BUNDLE_UPDATE)
        } else {
            launchFlowManagerResolver.goToStep(LaunchFlowStep.BUNDLES_UPDATE)
        }
    }

    fun enableSubmitButton() {
        state.update {
            submitButtonEnabled = true
        }
    }

    fun saveTerms() {
        state.update {
            isLoading = true
        }

        // The else branch covers ROOT_TERMS_AND_CONDITIONS and any unknown type, storing them as
        // accepted root terms.
        when (termsType) {
            "INSURANCE_TERMS_AND_CONDITIONS" -> bundlePreferences.setAcceptedInsuranceTerms(terms)
            "INSURANCE_PRIVACY_POLICY" -> bundlePreferences.setAcceptedDataProtection(terms)
            "ROOT_PRIVACY_POLICY" -> {
                bundlePreferences.setRootPrivacyPolicy(terms)
            }
            else -> bundlePreferences.setAcceptedRootTerms(terms)
        }

        // continueFlow runs right after storing, with isLoading left true.
        launchFlowManagerResolver.continueFlow()
    }

    fun proceedToNextFlow() {
        launchFlowManagerResolver.continueFlow()
    }

    private fun handleTermsAndConditionsError(ex: Throwable) {
        Timber.e(ex, "Failed to load TOS.")

        // Insurance documents return to start through navigateBack, while other types show a
        // retryable error.
        when (termsType) {
            "INSURANCE_TERMS_AND_CONDITIONS", "INSURANCE_PRIVACY_POLICY", ->
                navigateBack()
            else ->
                showErrorWithRepeat(
                    Message.Id(R.string.launch_bundle_update_failed_message),
                    -1,
                )
        }
    }

    private fun validateAndShowTermsAndConditions(termsAndConditions: List<BundleConfig.TermsAndConditions>) {
        if (termsAndConditions.allFilesExist()) {
            showTerms(termsAndConditions)
        } else {
            Timber.w("Failed to show or update TOS due to missing terms of service files.")
            // Insurance types show a dialog with a request code the host can react to, and the
            // other types show a retryable error.
            when (termsType) {
                "INSURANCE_TERMS_AND_CONDITIONS", "INSURANCE_PRIVACY_POLICY", ->
                    showErrorDialog(
                        Message.Id(R.string.launch_bundle_update_failed_message),
                        DialogConstants.REQUEST_CODE_INSURANCE_TERMS_UNAVAILABLE,
                    )

                else ->
                    showErrorWithRepeat(
                        Message.Id(R.string.launch_bundle_update_failed_message),
                        -1,
                    )
            }
        }
    }

    // all returns true for an empty list, so the isNotEmpty check is what rejects it: an empty
    // list gives true && false = false, while two existing files give true && true. all also stops
    // at the first missing file.
    private fun List<BundleConfig.TermsAndConditions>.allFilesExist() =
        this.all { termsAndConditions ->
            try {
                // URI.create throws on a malformed string, and File(URI) throws for a non-file or
                // non-absolute URI; both are caught and count as a missing file.
                File(URI.create(termsAndConditions.filePath)).exists()
            } catch (e: Throwable) {
                Timber.e(
                    e,
                    "File of TermsAndConditions doesn't exist. FilePath: ${termsAndConditions.filePath}",
                )
                false
            }
        } && this.isNotEmpty()

    // The "termsType" qualifier on both sides links this factory argument to the constructor's
    // assisted parameter.
    @AssistedFactory
    interface TermsAndConditionsViewModelFactory {
        fun create(
            @Assisted("termsType") type: String,
        ): TermsAndConditionsViewModel
    }
}
