/*
 * Runs an address change screen: it keeps the latest address change request, shows the stored
 * welrenia address next to the requested one, and submits the request. setRequest or updateRequest
 * store the request. loadWelrenia, which updateRequest calls, renders both address texts whenever
 * the welrenia stream emits a value while autoUpdate is true. Submitting clears autoUpdate once
 * its chain is subscribed, fetches the welrenia again after the change, and sends the address-area
 * status messages either to the view or to the navigator. Network availability turns the confirm
 * action on or off.
 */
package de.torvonia.amg.mydata.address

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.extensions.appendIfNotBlank
import de.torvonia.amg.mydata.CloseConfirmPresenter
import de.torvonia.amg.mydata.R
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.mydata.ChangeAddressRepository
import de.torvonia.common.core.android.Message
import app.form.ChangeAddress
import app.form.MyDataMessage
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import textline.TextLine
import textline.appendTextLine
import textline.appendTextLines
import timber.log.Timber

class ChangeAddressPresenter @Inject constructor(
	private val addressRepository: ChangeAddressRepository,
	private val countryRepository: CountryRepository
) : CloseConfirmPresenter<ChangeAddressPresenter.ChangeAddressView>() {

	interface ChangeAddressView : CloseConfirmPresenter.CloseConfirmView {
		fun showWelreniaAddress(address: String)
		fun showChangeAddressText(address: String)
	}

	/**
	 * Replaced only by a non-null request. Both address texts and the submitted ChangeAddress read
	 * its fields, so each field is null while no request has been set.
	 */
	private var currentRequest: ChangeAddressRequest? = null

	/**
	 * Gates the welrenia observer in loadWelrenia. submitChangeAddress sets it to false when its
	 * chain is subscribed, and updateRequest sets it back to true.
	 */
	@VisibleForTesting
	var autoUpdate: Boolean = true

	/**
	 * Unlike setRequest, this re-enables auto update and reloads the welrenia. A null request
	 * keeps the previous one.
	 */
	fun updateRequest(request: ChangeAddressRequest?) {
		autoUpdate = true
		request?.let { currentRequest = it }
		loadWelrenia()
	}

	fun setRequest(request: ChangeAddressRequest?) {
		// Unlike updateRequest, this neither loads the welrenia nor changes autoUpdate.
		observeNetworkStatusLegacy()
		request?.let { currentRequest = it }
	}

	private fun buildChangeAddressText(): String {
		val builder = StringBuilder()
		builder.appendTextLines(
			listOf(TextLine(null, currentRequest?.street), TextLine(null, currentRequest?.houseNumber))
		)
		builder.appendTextLines(
			listOf(TextLine(null, currentRequest?.postCode), TextLine(null, currentRequest?.city))
		)

		// With the feature enabled, the district gets its own labelled line before the country.
		// Otherwise it goes after the country under the additional-data title.
		if (isFeatureEnabled() && !currentRequest?.district.isNullOrEmpty()) {
			builder.appendTextLine(
				TextLine(getString(R.string.my_data_address_district) + ": ", currentRequest?.district)
			)
		}

		builder.appendIfNotBlank(resolveCountryName(currentRequest?.country), separator = "\n")

		if (!isFeatureEnabled() && !currentRequest?.district.isNullOrEmpty()) {
			val addressDataTitle = getString(R.string.my_data_address_additional_data_title)
			builder.appendIfNotBlank(resolveCountryName("$addressDataTitle: ${currentRequest?.district}"), separator = "\n")
		}

		return builder.toString()
	}

	/**
	 * Uses the same line order as buildChangeAddressText, so the stored and the requested address
	 * line up on screen.
	 */
	private fun buildWelreniaAddressText(welrenia: Welrenia): String = with(welrenia) {
		val builder = StringBuilder()
		builder.appendTextLines(listOf(TextLine(null, street), TextLine(null, houseNumber)))
		builder.appendTextLines(listOf(TextLine(null, postCode), TextLine(null, city)))

		if (isFeatureEnabled() && !district.isNullOrEmpty()) {
			builder.appendTextLine(TextLine(getString(R.string.my_data_address_district) + ": ", district))
		}

		builder.appendIfNotBlank(resolveCountryName(country), separator = "\n")

		if (!isFeatureEnabled() && !district.isNullOrEmpty()) {
			builder.appendTextLine(TextLine(getString(R.string.my_data_address_additional_data_title) + ": ", district))
		}

		builder.toString()
	}

	// Falls back to the ISO code when no cached country matches or the country has no name.
	private fun resolveCountryName(countryIso: String?): String? {
		// With no cached values, or none whose ISO code matches, the input is returned unchanged.
		// A null input matches only a cached country whose ISO code is also null.
		if (countryRepository.cachedValues.isPresent) {
			val country = countryRepository.cachedValues.get().firstOrNull { it.countryIsoCode == countryIso }
			return country?.countryName ?: countryIso
		}
		return countryIso
	}

	override fun onNetworkAvailabilityChanged(connected: Boolean) {
		// The confirm action is enabled only while a connection is reported.
		view?.setConfirmEnabled(connected)
	}

	/**
	 * Several messages become one multiline message with null entries dropped. A single message
	 * becomes plain text, which is empty when the message or its text is null. submitChangeAddress
	 * passes only non-empty lists, so index 0 exists.
	 */
	private fun toMessage(multipleMessages: List<StatusMessage?>): Message =
		if (multipleMessages.size > 1) {
			Message.MultilineText(multipleMessages.mapNotNull { it?.message })
		} else {
			Message.Text(multipleMessages[0]?.message ?: "")
		}

	private fun showWelrenia(welrenia: Welrenia) {
		view?.showWelreniaAddress(buildWelreniaAddressText(welrenia))
		view?.showChangeAddressText(buildChangeAddressText())
	}

	@VisibleForTesting
	fun loadWelrenia() {
		welreniaRepository
			.observeWelrenia()
			.subscribeOn(schedulerProvider.io())
			.observeOn(schedulerProvider.main())
			.subscribe(
				{
					// An empty Optional or a cleared autoUpdate leaves the view untouched, so a
					// welrenia emitted after a submit does not overwrite the screen.
					if (it.isPresent && autoUpdate)
						showWelrenia(it.get())
				},
				{ Timber.e(it, it.message ?: "") }
			)
			.addTo(compositeDisposable)
	}

	@Suppress("LongMethod")
	fun submitChangeAddress() {
		val request: ChangeAddress = ChangeAddress(
			regionId = currentRequest?.regionId,
			country = currentRequest?.country,
			postCode = currentRequest?.postCode,
			street = currentRequest?.street,
			city = currentRequest?.city,
			district = currentRequest?.district,
			houseNumber = currentRequest?.houseNumber,
			dateOfChange = currentRequest?.dateOfChange,
			isCheckCase = currentRequest?.isCheckCase
		)
		view?.showProgress(R.string.send_progress)
		addressRepository
			.submitAddressChange(request)
			.flatMap { changeAddress -> welreniaRepository.fetchWelrenia().map { changeAddress } }
			.subscribeOn(schedulerProvider.io())
			.observeOn(schedulerProvider.main())
			.doOnSubscribe { autoUpdate = false }
			.doFinally { view?.hideProgress() }
			.subscribeBy(
				onError = { handleErrorGlobal(it) },
				onSuccess = { response ->
					val addressChangeResponseStatusMessages = response.messages
						.filter { message -> message.messageArea == MyDataMessage.MessageArea.ADDRESS_DATA }
						.map { message -> message.statusMessage }

					val errorMessages =
						addressChangeResponseStatusMessages.filter { message -> message?.resultType == StatusMessage.ResultType.ERROR }
					val infoMessages =
						addressChangeResponseStatusMessages.filter { message -> message?.resultType == StatusMessage.ResultType.INFORMATION }
					val successMessages =
						addressChangeResponseStatusMessages.filter { message -> message?.resultType == StatusMessage.ResultType.SUCCESS }

					when {
						// Only the first matching group is shown: errors take priority over
						// information, and information over success. Errors and information go to
						// the view, while success messages and the default text go through the
						// navigator.
						errorMessages.isNotEmpty() -> {
							view?.showMessage(toMessage(errorMessages))
						}

						infoMessages.isNotEmpty() -> {
							view?.showMessage(toMessage(infoMessages))
						}

						successMessages.isNotEmpty() -> {
							navigator.showMessage(toMessage(successMessages))
						}

						else -> {
							navigator.showMessage(Message.Id(R.string.change_successful))
						}
					}
				}
			)
			.addTo(compositeDisposable)
	}
}
