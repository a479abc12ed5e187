/*
 * Names the string keys of four feature flags.
 */
package app.config3

object FeatureFlags {
    const val SENTRY_FLAG = "sentry"
    const val ONBOARDING_FLOW_FLAG = "onboarding-flow"
    const val DARK_MODE_FLAG = "dark-mode"
    const val DEVELOPMENT_BUNDLES_FLAG = "development-bundles"
}
