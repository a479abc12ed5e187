/*
 * Presenter for the phone-number step of registration. It picks a default calling country from a
 * cached or freshly fetched country list, checks the entered number, and asks the repository for
 * an id before passing a RegistrationData to the view. initWithData must run first, because data
 * is lateinit and most methods read it. requestCode also needs a country to have been set through
 * setSelectedCountry. The Rx chains deliver results on the main scheduler and are added to
 * compositeDisposable.
 */
package de.torvonia.amg.registration.flow.phone

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.utils.UrlValidator
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.registration.BundleAwarePresenter
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.model.RegistrationData
import de.torvonia.amg.registration.model.RegistrationPasswordData
import de.torvonia.amg.repositories.management.CountryCodesRepository
import de.torvonia.amg.repositories.management.RegistrationNewUewegRepository
import de.torvonia.amg.rulesvalidator.misc.RegexRuleValidator
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import app.registration2.toRegistrationData
import ui.message.ErrorNotice

/**
 * Receives both repositories by constructor injection. View, scheduler, network and navigation
 * helpers come from BundleAwarePresenter.
 */
class PhoneNumberPresenter
    @Inject
    constructor(
        private val registrationNewUewegRepository: RegistrationNewUewegRepository,
        private val countryCodesRepository: CountryCodesRepository,
    ) : BundleAwarePresenter<PhoneNumberPresenter.View>() {
        // Set only in initWithData. Reading it earlier throws
        // UninitializedPropertyAccessException.
        private lateinit var data: RegistrationPasswordData

        // Holds the user's choice from updateCommunicationViaPhone. requestCode forwards it as
        // usePhoneForCommunication. It stays false until that method is called.
        @VisibleForTesting
        var communicationViaPhone: Boolean = false
        // Assigned only by setSelectedCountry, either by the user or by selectDefaultCountry.
        // requestCode reads countryCallingCode from it, so a country must be set before that call.
        private lateinit var country: Country

        // Fetches the region's countries and opens them in a modal list. It does not change the
        // current selection. The user's pick comes back through setSelectedCountry.
        fun onCountryCodeClicked() {
            // Hides any progress already showing before showing the loading message, so two
            // indicators never overlap.
            view?.hideProgress()
            view?.showProgress(R.string.loading_data)
            countryCodesRepository.getCountries(data.insurance.regionId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doFinally { view?.hideProgress() }
                .subscribe({ countryCodesList ->
                    view?.showCountryCodes(modalListItems = countryCodesList)
                }, {
                    handleErrorGlobal(it)
                }).addTo(compositeDisposable)
        }

        // Stores the country and refreshes the calling-code label from getCallingLabel.
        fun setSelectedCountry(country: Country) {
            this.country = country
            view?.showCountryCallingLabel(this.country.getCallingLabel())
        }

        fun initWithData(data: RegistrationPasswordData) {
            this.data = data
            // When the repository has cached values, the default is chosen straight away without a
            // network call or progress indicator.
            if (countryCodesRepository.cachedValues.isPresent) {
                selectDefaultCountry(countryCodesRepository.cachedValues.get())
            } else {
                fetchCountryCodes()
            }

            // Starts the legacy network observation; changes arrive in
            // onNetworkAvailabilityChanged.
            observeNetworkStatusLegacy()
            // Shows the mail-or-phone option according to the insurance's setting.
            updateMailOrPhoneOption()
        }

        private fun fetchCountryCodes() {
            view?.showProgress(R.string.registration_progress)
            countryCodesRepository.getCountries(regionId = data.insurance.regionId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doFinally { view?.hideProgress() }
                .subscribe({ countryCodesList ->
                    selectDefaultCountry(countryCodesList)
                }, {
                    handleErrorGlobal(it)
                }).addTo(compositeDisposable)
        }

        // Examples: a list of exactly one country selects it. A list such as [AT, DE, CH] selects
        // DE. An empty list, or one without DE, leaves country unset and the label unchanged.
        private fun selectDefaultCountry(countries: List<Country>) {
            if (countries.size != 1) {
                // assume 'DE' is default if no other info
                val deCountry = countries.find { it.countryIsoCode == "DE" }
                if (deCountry != null) {
                    setSelectedCountry(deCountry)
                }
            } else {
                setSelectedCountry(countries[0])
            }
        }

        // A network status change only hides the keyboard here. Availability is checked again in
        // validatePhoneNumber.
        public override fun onNetworkAvailabilityChanged(isNetworkAvailable: Boolean) {
            view?.hideKeyboard()
        }

        // Logs out through errorNavigator first, then closes the screen.
        fun cancelRegistration() {
            errorNavigator.logout()
            view?.close()
        }

        fun onHelpClicked() {
            view?.showHelpDialog()
        }

        fun validatePhoneNumber(
            phoneNumber: String,
            isCountrySelected: Boolean,
        ) {
            // Example: "1234", a selected country and an online device give true. "123" fails
            // because it is below MIN_PHONE_NUMBER_LENGTH.
            val isEntryValid =
                phoneNumber.length >= MIN_PHONE_NUMBER_LENGTH && isCountrySelected && networkStatusProvider.isOnline

            // Order matters: offline wins over a missing country, which wins over a short number.
            // UnknownError is reached exactly when isEntryValid is true.
            val errorNotice =
                when {
                    !networkStatusProvider.isOnline -> {
                        ErrorNotice.OfflineError
                    }

                    !isCountrySelected -> {
                        ErrorNotice.CustomError(Message.Id(R.string.phone_number_empty_country_code))
                    }

                    phoneNumber.length < MIN_PHONE_NUMBER_LENGTH -> {
                        ErrorNotice.CustomError(Message.Id(R.string.phone_number_empty_error))
                    }

                    else -> {
                        ErrorNotice.UnknownError
                    }
                }

            // Clears old errors first so a previous notice does not stay next to the new result.
            view?.clearErrors()
            view?.showPhoneNumberValidation(isEntryValid, errorNotice)
        }

        // Runs three checks in order, and the first failure shows its message and returns: format,
        // single entry, then the regex rules for "MOB" from data.regexRuleList. Only a number that
        // passes all three is sent.
        fun requestCode(phoneNumber: String) {
            view?.hideProgress()
            view?.clearErrors()
            if (!UrlValidator.isValidPhoneNumberFormat(phoneNumber)) {
                view?.showErrorMessage(R.string.phone_number_format_error)
                return
            }
            if (!UrlValidator.isSingleEntry(phoneNumber)) {
                view?.showErrorMessage(R.string.error_check_single_input)
                return
            }

            RegexRuleValidator.validateFields(
                "MOB",
                phoneNumber,
                data.regexRuleList,
            ).let {
                // A non-empty result holds the rule messages, shown together as one multiline
                // message.
                if (it.isNotEmpty()) {
                    view?.showMessage(Message.MultilineText(it))
                    return
                }
            }

            // we are ready to go
            registrationNewUewegRepository.requestNewUeweg(
                regionId = data.insurance.regionId,
                countryCode = country.countryCallingCode,
                mobileNumber = phoneNumber,
            ).observeOn(schedulerProvider.main())
                .doOnSubscribe {
                    // Progress appears when subscription starts. Unlike the country fetches there
                    // is no subscribeOn, so upstream work runs on whatever scheduler the
                    // repository's observable uses.
                    view?.showProgress(R.string.send_progress)
                }
                .doFinally { view?.hideProgress() }
                .subscribe({ uewegId ->
                    view?.openVerification(
                        data.toRegistrationData(
                            uewegId = uewegId,
                            countryCode = country.countryCallingCode,
                            mobileNumber = phoneNumber,
                            usePhoneForCommunication = communicationViaPhone,
                        ),
                    )
                }, {
                    // Failures go to the shared handler, and doFinally still hides progress.
                    handleErrorGlobal(it)
                })
                .addTo(compositeDisposable)
        }

        @VisibleForTesting
        fun updateMailOrPhoneOption() {
            // Passes the insurance's useMailOrPhoneForCommunication flag through unchanged.
            view?.showMailOrPhoneOption(data.insurance.useMailOrPhoneForCommunication)
        }

        // Only stores the flag. It takes effect at the next successful requestCode.
        fun updateCommunicationViaPhone(communicationViaPhone: Boolean) {
            this.communicationViaPhone = communicationViaPhone
        }

        // Contract the presenter drives. Every call is made through the nullable view, so calls
        // made while no view is attached are dropped.
        interface View : MvpViewContract {
            /**
             * Shows help dialog
             */
            fun showHelpDialog()

            /**
             * Open Registration Verification screen with as soon as Onetime Password was sent.
             *
             * @param registrationData: required to identify the user for later verification
             */
            fun openVerification(registrationData: RegistrationData)

            /**
             * Close current Activity
             */
            fun close()

            /**
             * Hides keyboard from view.
             */
            fun hideKeyboard()

            /**
             * Reads string resource and shows it in views specific error holder.
             *
             * @param messageRes: string resource to read the string from
             */
            fun showErrorMessage(
                @StringRes messageRes: Int,
            )

            /**
             * Clears all error messages from views.
             */
            fun clearErrors()

            /**
             * Shows label with country information.
             *
             * @param countryLabel: country label to be shown.
             */
            fun showCountryCallingLabel(countryLabel: String)

            /**
             * Shows field to input a phone number application details.
             *
             * @param isEntryValid: whether the entered data ist valid
             * @param errorNotice: notice describing the state of the entered data
             */
            fun showPhoneNumberValidation(
                isEntryValid: Boolean,
                errorNotice: ErrorNotice,
            )

            /**
             * Opens a modal dialog containing a list of available country codes.
             *
             * @param modalListItems: List of available country codes
             */
            fun showCountryCodes(modalListItems: List<Country>)

            /**
             * Shows whether to use phone or mail options for verification
             *
             * @param useMailOrPhoneForCommunication: whether to use mail or phone
             */
            fun showMailOrPhoneOption(useMailOrPhoneForCommunication: Boolean)
        }

        companion object {
            /**
             * Lower bound on entered length used by validatePhoneNumber, for example 4 characters
             * pass and 3 fail.
             */
            private const val MIN_PHONE_NUMBER_LENGTH = 4
        }
    }
