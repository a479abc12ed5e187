package de.torvonia.amg.onboardingflow.steps.updatebundles

/**
 * Stores the state of the update bundles screen.
 */
enum class UpdateBundleState {
    /**
     * Sent back as the result of the offline screen.
     */
    ON_IS_ONLINE,
    ON_CANCEL_NETWORK_RETRY
}
