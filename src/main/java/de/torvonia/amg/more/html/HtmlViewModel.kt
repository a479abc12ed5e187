/*
 * Loads the document files for one MoreSection from the bundle manager and publishes a title plus
 * the file paths that exist as MoreHtmlItemState through the content LiveData. On initialization,
 * onInitialized checks the section, loadDocuments picks that section's entries, and updateContent
 * sets the title and then filters the paths. A null section, missing config or bundle, or no
 * existing files all end in showInternalError.
 */
package de.torvonia.amg.more.html

import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.libraries.jalsaria.BundleConfig.TermsAndConditions
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.more.R
import de.torvonia.amg.more.html.MoreSection.HELP_AND_FAQ
import de.torvonia.amg.more.html.MoreSection.IMPRINT
import de.torvonia.amg.more.html.MoreSection.INSURANCE_PRIVACY_POLICY
import de.torvonia.amg.more.html.MoreSection.INSURANCE_TERMS_AND_CONDITIONS
import de.torvonia.amg.more.html.MoreSection.ROOT_PRIVACY_POLICY
import de.torvonia.amg.more.html.MoreSection.ROOT_TERMS_AND_CONDITIONS
import java.io.File
import java.net.URI
import timber.log.Timber

class HtmlViewModel(
    private val bundleManager: InsuranceBundleManager,
    private val htmlViewContentElement: MoreSection?
) : BaseViewModel() {

    val content = MutableLiveData(MoreHtmlItemState())

    /**
     * Reads fall back to a fresh default state when the LiveData holds null, and writes publish
     * straight to content, so each copy builds on the latest published state.
     */
    private var currentContent: MoreHtmlItemState
        get() = content.value ?: MoreHtmlItemState()
        set(value) {
            content.value = value
        }

    override fun onInitialized() {
        super.onInitialized()
        if (htmlViewContentElement != null) {
            loadDocuments(htmlViewContentElement)
        } else {
            // The exception is only created to log a stack trace; it is never thrown.
            IllegalStateException("HtmlViewContentElement had an invalid value: $htmlViewContentElement")
                .also { Timber.e(it, it.message.orEmpty()) }
            showInternalError()
        }
    }

    private fun loadDocuments(section: MoreSection) {
        when (section) {
            // Imprint and help/FAQ each yield one entry with a blank name, so updateContent uses
            // section.titleId; a missing bundle gives an empty path, which the filter drops,
            // ending in the internal error.
            IMPRINT -> listOf(
                TermsAndConditions(
                    "",
                    bundleManager.getRootBundle()?.imprint ?: "",
                    0
                )
            )

            HELP_AND_FAQ -> listOf(
                TermsAndConditions(
                    "", bundleManager.getInsuranceConfig()?.helpFaqFile ?: "", 0
                )
            )

            // These sections yield null when the config or bundle is missing, which takes the
            // error branch below.
            INSURANCE_PRIVACY_POLICY -> bundleManager.getInsuranceConfig()?.privacyPolicyFiles
            ROOT_PRIVACY_POLICY -> bundleManager.getRootBundle()?.privacyPolicyFiles
            INSURANCE_TERMS_AND_CONDITIONS -> bundleManager.getInsuranceConfig()?.termsAndConditions
            ROOT_TERMS_AND_CONDITIONS -> bundleManager.getRootBundle()?.termsAndConditions
        }.let { termsAndConditions ->
            if (termsAndConditions != null) {
                updateContent(termsAndConditions, section)
            } else {
                showInternalError()
            }
        }
    }

    private fun updateContent(
        termsAndConditions: List<TermsAndConditions>,
        section: MoreSection
    ) {
        when (section) {
            // This section always uses the fixed string title and ignores entry names.
            INSURANCE_PRIVACY_POLICY -> {
                currentContent = currentContent.copy(title = getString(R.string.more_privacy_policy))
            }

            else -> {
                // A non-blank first name wins, e.g. a first entry named "Terms" gives title
                // "Terms"; an empty list or blank name uses section.titleId.
                if (termsAndConditions.isNotEmpty() && termsAndConditions.first().name.isNotBlank()) {
                    currentContent = currentContent.copy(title = termsAndConditions.first().name)
                } else {
                    currentContent = currentContent.copy(title = getString(section.titleId))
                }
            }
        }

        // Keeps, in order, only non-empty paths whose file exists; if none remain, the title is
        // already set but filePaths keeps its old value and the error is shown.
        termsAndConditions
            .asSequence()
            .filter { it.filePath.isNotEmpty() && File(URI.create(it.filePath)).exists() }
            .map { it.filePath }
            .toList()
            .takeIf { correctPaths -> correctPaths.isNotEmpty() }
            ?.also { correctPaths ->
                currentContent = currentContent.copy(filePaths = correctPaths)
            } ?: run {
            Timber.w("Failed to showOrUpdate ${section.name} due to missing terms of service files.")
            showInternalError()
        }
    }
}
