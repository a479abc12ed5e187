/*
 * Callbacks the insurance logic uses to open the insurance picker with a preselection, or to
 * continue with the chosen insurance, number and regex rules.
 */
package de.torvonia.amg.registration.flow.insurance

import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.odatamodel.model.RegexValidationRule

interface InsuranceSelectionListener {
    fun navigateToInput(selectedInsurance: Insurance, welreniaNumber: String, regexRuleList: List<RegexValidationRule>)
    fun showInsuranceSelection(insuranceList: List<Insurance>, selectedInsurance: Insurance?)
}
