package app.bundle

/**
 * Fixed build values of the app together with the OS and device fields, read once per process.
 */
data class BuildConstants(
    val isDebug: Boolean,
    val applicationId: String,
    val buildType: String,
    val versionCode: Int,
    val versionName: String,
    val storeBranch: String,
    val osVersion: Int,
    val osRelease: String,
    val device: String,
    val model: String,
    val sentryDsn: String,
    val onboardingFlow: Boolean,
    val flavorSuffix: String?,
    val onboardingCompleted: Boolean = false,
)
