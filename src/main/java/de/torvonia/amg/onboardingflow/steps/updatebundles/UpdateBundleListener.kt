package de.torvonia.amg.onboardingflow.steps.updatebundles

/**
 * Each callback gets the state to pass out of this step.
 */
interface UpdateBundleListener {

    /**
     * Sets the [updateBundleState] value.
     */
    fun onIsOnline(updateBundleState: UpdateBundleState)

    /**
     * Sets the [updateBundleState] value.
     */
    fun onCancelNetworkRetry(updateBundleState: UpdateBundleState)

}
