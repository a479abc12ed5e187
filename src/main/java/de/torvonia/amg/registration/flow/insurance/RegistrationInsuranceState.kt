/*
 * Holds the mutable state of the insurance registration step, including loading and error flags,
 * the entered number, the chosen insurance and the fetched lists.
 */
package de.torvonia.amg.registration.flow.insurance

import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.odatamodel.model.RegexValidationRule
import de.torvonia.common.core.android.Message

data class RegistrationInsuranceState(
    var isOnline: Boolean = false,
    var showProgress: Boolean = false,
    var errorMessage: Message? = null,
    var showButtonProgress: Boolean = false,
    var isRegexError: Boolean = false,
    var welreniaNumber: String = "",
    var selectedInsurance: Insurance? = null,
    var insurances: List<Insurance>? = null,
    var regexRules: List<RegexValidationRule>? = null
) {
    // True once both the validation rules and the insurance list are present
    val isComplete get() = regexRules != null && insurances != null
}
