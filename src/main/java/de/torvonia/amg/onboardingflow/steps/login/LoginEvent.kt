/*
 * Outcomes the login step passes out to its host through LoginOutput.
 */
package de.torvonia.amg.onboardingflow.steps.login

enum class LoginEvent {
    ON_SUCCESS,
    ON_PASSWORD_FORGOTTEN_CLICKED,
    ON_REGISTRATION_CLICKED,
    ON_IN_MAINTENANCE
}
