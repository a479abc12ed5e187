/*
 * Holds the address request the user entered and a suggested alternative, formats both as
 * multi-line text for the view, and forwards the one the user picks as a new request. setRequests
 * stores any non-null request and then pushes both formatted addresses to the view. It has to run
 * before submitChangeRequest, or the submitted request carries only nulls. Formatting turns ISO
 * country codes into names through the repository's cache. Depending on isFeatureEnabled, the
 * district goes either on a labelled line before the country or on a line after it.
 */
package de.torvonia.amg.mydata.address

import de.torvonia.amg.mydata.R

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.extensions.appendIfNotBlank
import de.torvonia.amg.mydata.CloseConfirmPresenter
import de.torvonia.amg.repositories.selfservice.CountryRepository
import textline.TextLine
import textline.appendTextLine
import textline.appendTextLines
import javax.inject.Inject

class AddressSuggestionPresenter @Inject constructor(
    private val countryRepository: CountryRepository
) : CloseConfirmPresenter<AddressSuggestionPresenter.AddressSuggestionView>() {

    interface AddressSuggestionView : CloseConfirmView {
        fun submitRequest(requestData: ChangeAddressRequest)

        fun showOriginalAddress(address: String)
        fun showSuggestedAddress(address: String)
    }

    /**
     * Stays null until setRequests receives a non-null suggestion, and a later null argument never
     * clears it.
     */
    @VisibleForTesting
    var suggestionRequest: ChangeAddressRequest? = null

    @VisibleForTesting
    var originalRequest: ChangeAddressRequest? = null

    /**
     * Builds a fresh request instead of passing the stored one on, so if the chosen request is
     * still null, every field of the submitted request is null.
     */
    fun submitChangeRequest(originalSuggested: Boolean) {
        if (originalSuggested) {
            val request = originalRequest
            view?.submitRequest(
                ChangeAddressRequest(
                    request?.regionId, request?.country,
                    request?.postCode, request?.street,
                    request?.city, request?.district,
                    request?.houseNumber,
                    dateOfChange = request?.dateOfChange
                )
            )
        } else {
            // On this path the district comes from originalRequest, not from the suggestion, and
            // the two positional slots after houseNumber are filled with null and true.
            val request = suggestionRequest
            view?.submitRequest(
                ChangeAddressRequest(
                    request?.regionId, request?.country,
                    request?.postCode, request?.street,
                    request?.city, originalRequest?.district,
                    request?.houseNumber,
                    null, request?.dateOfChange,true
                )
            )
        }
    }

    fun setRequests(
        suggestRequest: ChangeAddressRequest?,
        originalAddressRequest: ChangeAddressRequest?
    ) {
        if (suggestRequest != null) {
            this.suggestionRequest = suggestRequest
        }

        if (originalAddressRequest != null) {
            this.originalRequest = originalAddressRequest
        }

        // Runs even when both arguments are null, so the view is redrawn from whatever was stored
        // earlier.
        refreshAddressViews()
    }

    @VisibleForTesting
    fun refreshAddressViews() {
        view?.showOriginalAddress(formatAddress(originalRequest))
        view?.showSuggestedAddress(formatAddress(suggestionRequest))
    }

    /**
     * Appends in a fixed order: street with house number, then post code with city, then district
     * and country in the order chosen by isFeatureEnabled.
     */
    private fun formatAddress(request: ChangeAddressRequest?) = buildString {
        appendTextLines(
            listOf(
                TextLine(label = null, value = request?.street),
                TextLine(label = null, value = request?.houseNumber)
            )
        )
        appendTextLines(
            listOf(
                TextLine(label = null, value = request?.postCode),
                TextLine(label = null, value = request?.city)
            )
        )
        if (isFeatureEnabled()) {
            if(!request?.district.isNullOrEmpty()){
                appendTextLine(TextLine(
                    label = getString(R.string.my_data_address_district) + ": ",
                    value = request?.district
                ))
            }
        }
        // The resolved country name goes on its own line, using a newline as the separator.
        appendIfNotBlank(getCountryName(request?.country), separator = "\n")

        if(!isFeatureEnabled()) {
            if(!request?.district.isNullOrEmpty()){
                // With the feature off, the district is labelled with the additional-data title
                // and placed after the country, and the labelled text also goes through
                // getCountryName.
                appendIfNotBlank(getCountryName(getString(R.string.my_data_address_additional_data_title) + ": " + request?.district), separator = "\n")
            }
        }
    }

    /**
     * Falls back to the input string when the cache is absent or holds no entry with an equal ISO
     * code; for example, "XX" with no match is shown as "XX".
     */
    private fun getCountryName(countryIso: String?): String? {
        if (countryRepository.cachedValues.isPresent.not()) {
            return countryIso
        }
        return countryRepository.cachedValues.get().firstOrNull {
            it.countryIsoCode == countryIso
        }?.countryName ?: countryIso
    }
}
