package de.torvonia.amg.registration.flow.consent

import androidx.annotation.VisibleForTesting
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import java.io.File
import java.net.URI
import javax.inject.Inject

/**
 * Selects the terms that are to be shown to the user: the local file of the latest
 * version found in the bundle configuration.
 */
@HiltViewModel
class RegistrationConsentViewModel @Inject constructor(
    private val bundleManager: InsuranceBundleManager,
) : BaseViewModel() {

    val consentEvents = ViewBroadcaster<ConsentNavigator>()

    /* Helper flag to indicate if the URL gathered from the policies is a local file and not external */
    @VisibleForTesting
    fun isLocalFile(filePath: String): Boolean {
        return try {
            File(URI.create(filePath)).isFile
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    var selectedFilePath: String? = null

    @VisibleForTesting
    fun selectLatestTerms() {
        val fileList = bundleManager.getInsuranceConfig()?.privacyPolicyFiles ?: emptyList()
        val fileToShow = fileList
            .asSequence()
            .filter { it.filePath.isNotEmpty() && isLocalFile(it.filePath) }
            .firstOrNull { it.version == fileList.maxOf { it.version } }
        selectedFilePath = fileToShow?.filePath
    }

    fun onPrivacyPolicyLinkClicked() {
        // An unset or empty path shows an error instead of opening anything.
        selectedFilePath?.takeIf { it.isNotEmpty() }?.let { policy ->
            consentEvents.dispatch { openUrl(policy) }
        } ?: run {
            showGenericDialog()
        }
    }

    override fun onInitialized() {
        selectLatestTerms()
    }
}
