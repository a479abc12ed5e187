/*
 * Drives the personal-data step of the forgotten-password flow. bindData stores the field config
 * and activation code, then pushes max lengths, field visibility and a config-loaded signal to the
 * view. Each time the view reports empty fields, updateSubmitState checks them against the config
 * and sets the submit state and its accessibility notice. submit hands the data to the navigator,
 * and network changes make the view report its fields again.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.feature.passwordforgotten.AdditionalValidationData
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenter
import de.torvonia.amg.odatamodel.model.AdditionalValidationFields
import javax.inject.Inject
import ui.message.ErrorNotice

class PersonalDataValidationPresenter @Inject constructor() :
        PasswordForgottenPresenter<PersonalDataValidationPresenter.PersonalDataValidationView>() {

    @VisibleForTesting
    var additionalValidationFields: AdditionalValidationFields? = null

    @VisibleForTesting
    var activationCode: String? = null

    /**
     * The view gets the lengths and visibility first and onConfigLoaded last. When no view is
     * attached, the values are still stored.
     */
    fun bindData(additionalValidationFields: AdditionalValidationFields?, activationCode: String?) {
        this.additionalValidationFields = additionalValidationFields
        this.activationCode = activationCode
        applyMaxLengths()
        applyFieldVisibility()
        view?.onConfigLoaded()
    }

    /**
     * Forwards the data and the given code to the navigator's redefine-code step.
     */
    fun submit(additionalValidationData: AdditionalValidationData, activationCode: String) {
        navigator.showRedefineCode(additionalValidationData, activationCode)
    }

    fun updateSubmitState(
        birthdayEmpty: Boolean,
        emailEmpty: Boolean,
        numberOfWelreniaEmpty: Boolean,
        rvNumberEmpty: Boolean,
        usernameEmpty: Boolean,
    ) {
        // A field blocks submit only when the config requires it and it is empty. For example,
        // with birthday required, email not required and both empty, the first term is true and
        // the input is invalid. A null config makes every term false, so the input counts as
        // valid.
        val isInputValid =
                !(additionalValidationFields?.birthday == true && birthdayEmpty
                        || additionalValidationFields?.email == true && emailEmpty
                        || additionalValidationFields?.numberOfWelrenia == true && numberOfWelreniaEmpty
                        || additionalValidationFields?.rvNumber == true && rvNumberEmpty
                        || additionalValidationFields?.username == true && usernameEmpty)

        updateValidationState(isInputValid)
    }

    @VisibleForTesting
    fun applyMaxLengths() {
        view?.setMaxLengths(EMAIL_MAX_LENGTH, USERNAME_MAX_LENGTH, WELRENIA_NUMBER_MAX_LENGTH, RV_NUMBER_MAX_LENGTH)
    }

    @VisibleForTesting
    fun applyFieldVisibility() {
        // A null config, or a flag that is null or false, hides the field.
        view?.setBirthdayVisible(additionalValidationFields?.birthday == true)
        view?.setEmailVisible(additionalValidationFields?.email == true)
        view?.setUsernameVisible(additionalValidationFields?.username == true)
        view?.setWelreniaNumberVisible(additionalValidationFields?.numberOfWelrenia == true)
        view?.setRvNumberVisible(additionalValidationFields?.rvNumber == true)
    }

    @VisibleForTesting
    fun updateValidationState(isInputValid: Boolean) {
        // Invalid input gives MissingFieldsError and valid input gives UnknownError.
        view?.setSubmitEnabled(isInputValid)
        view?.showValidationState(
                if (isInputValid) {
                    ErrorNotice.UnknownError
                } else {
                    ErrorNotice.MissingFieldsError
                }
        )
    }

    override fun onNetworkAvailabilityChanged(reachable: Boolean) {
        // The reachable flag is ignored. The view re-reports its fields, which runs
        // updateSubmitState again.
        view?.refreshSubmitState()
    }

    /**
     * setSubmitEnabled, which updateValidationState calls, comes from the inherited
     * PasswordForgottenView.
     */
    interface PersonalDataValidationView : PasswordForgottenPresenter.PasswordForgottenView {
        fun setBirthdayVisible(isVisible: Boolean)
        fun setEmailVisible(isVisible: Boolean)
        fun setUsernameVisible(isVisible: Boolean)
        fun setWelreniaNumberVisible(isVisible: Boolean)
        fun setRvNumberVisible(isVisible: Boolean)
        fun showValidationState(reason: ErrorNotice)
        fun refreshSubmitState()
        fun setMaxLengths(emailMaxLength: Int, usernameMaxLength: Int, numberOfInsuranceMaxLength: Int, rvMaxLength: Int)
        fun onConfigLoaded()
    }

    companion object {
        /**
         * These values go to setMaxLengths in the order email, username, welrenia number, rv
         * number.
         */
        @VisibleForTesting
        const val EMAIL_MAX_LENGTH = 241
        @VisibleForTesting
        const val USERNAME_MAX_LENGTH = 12
        @VisibleForTesting
        const val WELRENIA_NUMBER_MAX_LENGTH = 10
        @VisibleForTesting
        const val RV_NUMBER_MAX_LENGTH = 12
    }
}
