/*
 * Defines a callback contract that receives a TermsAndConditionsOutput through onResult.
 */
package de.torvonia.amg.onboardingflow.steps.termsandconditions

interface TermsAndConditionsOutputListener {
    fun onResult(output: TermsAndConditionsOutput)
}
