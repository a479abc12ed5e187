package de.torvonia.amg.onboardingflow.steps.unlockapp

/**
 * View of the unlock app step.
 */
interface UnlockAppStepView {
    fun onUnlockSucceeded()

    fun navigateBack()

    fun skipStep()

    fun showUnlockScreen()

    fun setProgressVisible(visible: Boolean)

    fun finish()
}
