/*
 * Holds the fallback maximum password length used by the login view state.
 */
package de.torvonia.amg.onboardingflow.steps.login

const val DEFAULT_PASSWORD_MAX_LENGTH = 14
