/*
 * Navigation and dialog callbacks the splash view model drives.
 */
package de.torvonia.amg.splash

interface SplashView {
    fun navigateAfterSplash(onboardingRequired: Boolean)
    fun showEnvironmentSelection()
    fun dismiss()
    fun showCrashReportDialog(enabled: Boolean)
}
