/*
 * Declares the terms-and-conditions step events; its only constant marks acceptance.
 */
package de.torvonia.amg.onboardingflow.steps.termsandconditions

enum class TermsAndConditionsEvent {
    TERMS_AND_CONDITIONS_ACCEPTED
}
