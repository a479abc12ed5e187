/*
 * Callbacks a screen implements so registration input logic can show progress, errors and
 * submitted insurance data, and navigate.
 */
package de.torvonia.amg.registration.flow.input

import de.torvonia.amg.registration.model.RegistrationInsuranceData

interface RegistrationInputView {
    fun showProgress()
    fun showError(errorMessage: String)
    fun showValidationErrors(errorList: List<ValidationError>)
    fun submitInsuranceData(insuranceData: RegistrationInsuranceData)
    fun confirm()
    fun goBack()
}
